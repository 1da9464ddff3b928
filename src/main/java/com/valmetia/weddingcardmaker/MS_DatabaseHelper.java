/*
 * Stores profiles in a single SQLite table, profile_table in User.db, with an autoincrement ID and
 * six text columns. Insert and update use the column-name constants, while onCreate spells the
 * same names in its SQL, so a renamed column must change in both places. Each method opens the
 * writable database itself. The two queries return open cursors that the caller reads and closes.
 */
package com.valmetia.weddingcardmaker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MS_DatabaseHelper extends SQLiteOpenHelper
{

    public static final String DATABASE_NAME = "User.db";
    public static final String TABLE_NAME = "profile_table";
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String PRT_NAME = "PRT_NAME";
    public static final String DATE = "DATE";
    public static final String TIME = "TIME";
    public static final String VD_MSG= "VD_MESSAGE";
    public static final String LOCATION = "LOCATION";

    public MS_DatabaseHelper(Context context)
    {
        // This is schema version 1; raising the number runs onUpgrade on databases that already
        // exist.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, PRT_NAME TEXT, DATE TEXT, TIME TEXT, VD_MESSAGE TEXT, LOCATION TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrading drops the table and recreates it empty, so every stored profile is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertData(String name, String ptr_name, String date, String time, String vd_msg, String location)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NAME, name);
        contentValues.put(PRT_NAME, ptr_name);
        contentValues.put(DATE, date);
        contentValues.put(TIME, time);
        contentValues.put(VD_MSG, vd_msg);
        contentValues.put(LOCATION, location);
        // insert returns the new row ID, or -1 on failure, and -1 is turned into false.
        long result = db.insert(TABLE_NAME, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    public Cursor getAllData()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The cursor stays open after return, and the caller must close it.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME, null);
        return res;
    }
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The int id is joined into the SQL directly; an ID with no row yields an empty cursor.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" WHERE ID = "+id, null);
        return res;
    }
    public boolean updateData(int profile_id, String name, String ptr_name, String date, String time, String vd_msg, String location)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NAME, name);
        contentValues.put(PRT_NAME, ptr_name);
        contentValues.put(DATE, date);
        contentValues.put(TIME, time);
        contentValues.put(VD_MSG, vd_msg);
        contentValues.put(LOCATION, location);
        // The number of updated rows is ignored, so true comes back even when no row has this ID.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{profile_id+""});
        return true;
    }

    public Integer deleteData(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were deleted: 0 if none matched, otherwise 1, since ID is the
        // primary key.
        return db.delete(TABLE_NAME, "ID = ?", new String[]{id});
    }

    public Integer deleteQuote(String NAME)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose NAME equals the argument, so duplicate names all go. The
        // parameter hides the NAME constant, but the clause names the column literally.
        return db.delete(TABLE_NAME,"NAME = ? ", new String[] { NAME });
    }
}
