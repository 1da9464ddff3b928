/*
 * Covers the saved-profile list (MS_MyQuotesActivity), which is opened from the menu's profile
 * card and backed by MS_DatabaseHelper. Rows are either inserted straight into the database before
 * the list opens or added through MS_Add_Profile, whose date and time come from pickers and whose
 * message comes from the quote dialog. Saving an added or edited profile starts the list again,
 * and Screens.follow builds that new list so its rows can be read. The tests check row contents,
 * field errors on an incomplete form, the 12-hour time text, in-place edits through
 * MS_Edit_Profile, and removal of one row from both the list and the table.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each call starts a new main menu and opens the list from its profile card, so rows inserted
     * beforehand show up at once.
     */
    private MS_MyQuotesActivity openProfiles() {
        MS_MainActivity main = Screens.start();
        main.findViewById(R.id.cvProfile).performClick();
        return Screens.follow(main, MS_MyQuotesActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the rows that getAllData returns, then closes the cursor so no database handle stays
     * open between checks.
     */
    private static int rows(MS_DatabaseHelper db) {
        Cursor cursor = db.getAllData();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Sets only the four typed fields; the date and time labels are left to the pickers.
     */
    private static void fill(MS_Add_Profile form, String boy, String girl, String title, String location) {
        ((EditText) form.findViewById(R.id.edBoyName)).setText(boy);
        ((EditText) form.findViewById(R.id.edgirlName)).setText(girl);
        ((EditText) form.findViewById(R.id.edWeddingMsg)).setText(title);
        ((EditText) form.findViewById(R.id.edLocation)).setText(location);
    }

    @Test
    public void theListShowsEverySavedProfile() {
        MS_DatabaseHelper db = new MS_DatabaseHelper(Screens.start());
        db.insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        db.insertData("Arjun", "Diya", "1/1/2028", "11:00 AM", "Two hearts, one love", "Goa");

        ListView list = (ListView) openProfiles().findViewById(R.id.listview);

        assertEquals(2, list.getAdapter().getCount());
        // Index 1 holds the second row inserted, so the list keeps insertion order.
        View row = list.getChildAt(1);
        assertEquals("Arjun", text(row, R.id.txt_name));
        assertEquals("Diya", text(row, R.id.txt_prt_name));
        assertEquals("1/1/2028", text(row, R.id.txt_date));
        assertEquals("11:00 AM", text(row, R.id.txt_time));
        assertEquals("Goa", text(row, R.id.txt_location));
    }

    @Test
    public void aFullFormFromThePickersAndQuotesIsSavedAndListed() {
        MS_MyQuotesActivity profiles = openProfiles();
        profiles.findViewById(R.id.add_new_profile).performClick();
        MS_Add_Profile form = Screens.follow(profiles, MS_Add_Profile.class);

        form.findViewById(R.id.tvDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May; the label must read day/month/year without
        // padding, here 9, 4+1=5 and 2027, which gives 9/5/2027.
        date.updateDate(2027, 4, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.tvtime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 18 shows as 18-12=6, zero-padded with PM, giving 06:30 PM.
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.btn_quote).performClick();
        Dialog quotes = ShadowDialog.getLatestDialog();
        ListView quoteList = (ListView) quotes.findViewById(R.id.listview);
        // Lets the quote dialog's list lay out, so that getChildAt(3) is not null.
        Screens.idle();
        quoteList.performItemClick(quoteList.getChildAt(3), 3, 3);
        // The message is passed back with its own current text, the quote just picked, so fill
        // sets the other fields without erasing it.
        fill(form, "Ravi", "Meera", ((EditText) form.findViewById(R.id.edWeddingMsg)).getText().toString(), "Pune");
        form.findViewById(R.id.btn_add).performClick();

        // Picking a quote closes the dialog.
        assertFalse(quotes.isShowing());
        ListView list = (ListView) Screens.follow(form, MS_MyQuotesActivity.class).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Ravi", text(row, R.id.txt_name));
        assertEquals("9/5/2027", text(row, R.id.txt_date));
        assertEquals("06:30 PM", text(row, R.id.txt_time));
        Cursor cursor = new MS_DatabaseHelper(form).getAllData();
        cursor.moveToFirst();
        // getColumnIndex returns -1 for an unknown column and getString then throws, so this also
        // checks that the message is stored in VD_MESSAGE as the quote's full text.
        assertEquals(form.getResources().getStringArray(R.array.quotes)[3], cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
        cursor.close();
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndNothingIsSaved() {
        MS_MyQuotesActivity profiles = openProfiles();
        profiles.findViewById(R.id.add_new_profile).performClick();
        MS_Add_Profile form = Screens.follow(profiles, MS_Add_Profile.class);
        // Only the title is left empty; the location gets a value so that its error state can be
        // told apart.
        fill(form, "Ravi", "Meera", "", "Pune");

        form.findViewById(R.id.btn_add).performClick();

        assertEquals("Enter Data", ((EditText) form.findViewById(R.id.edWeddingMsg)).getError().toString());
        // The filled location must carry no error.
        assertNull(((EditText) form.findViewById(R.id.edLocation)).getError());
        assertEquals(0, rows(new MS_DatabaseHelper(form)));
        // The form stays open, and no row is written, when one field is empty.
        assertFalse(form.isFinishing());
    }

    @Test
    public void theTimePickerWritesA12HourClock() {
        MS_MyQuotesActivity profiles = openProfiles();
        profiles.findViewById(R.id.add_new_profile).performClick();
        MS_Add_Profile form = Screens.follow(profiles, MS_Add_Profile.class);
        TextView field = (TextView) form.findViewById(R.id.tvtime);
        // Each pair is hour and minute in 24-hour form, matched by index with the text expected in
        // shown: hour 0 becomes 12 AM, 9 is padded to 09, 12 stays 12 with PM, and 23 becomes 11
        // PM.
        int[][] picks = {{0, 5}, {9, 0}, {12, 15}, {23, 59}};
        String[] shown = {"12:05 AM", "09:00 AM", "12:15 PM", "11:59 PM"};

        for (int i = 0; i < picks.length; i++) {
            // Each pass opens a new picker from the same field, and getLatestDialog then returns
            // that newest one.
            field.performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(picks[i][0], picks[i][1]);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(shown[i], field.getText().toString());
        }
    }

    @Test
    public void editingARowUpdatesItAndTheList() {
        MS_DatabaseHelper db = new MS_DatabaseHelper(Screens.start());
        db.insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        MS_MyQuotesActivity profiles = openProfiles();
        ListView list = (ListView) profiles.findViewById(R.id.listview);
        list.getChildAt(0).findViewById(R.id.edit).performClick();
        MS_Edit_Profile form = Screens.follow(profiles, MS_Edit_Profile.class);

        // The edit form arrives already filled from the tapped row.
        EditText location = (EditText) form.findViewById(R.id.edLocation);
        assertEquals("Pune", location.getText().toString());
        assertEquals("Meera", ((EditText) form.findViewById(R.id.edgirlName)).getText().toString());
        assertEquals("06:30 PM", ((TextView) form.findViewById(R.id.tvtime)).getText().toString());
        location.setText("Mumbai");
        form.findViewById(R.id.btn_add).performClick();

        list = (ListView) Screens.follow(form, MS_MyQuotesActivity.class).findViewById(R.id.listview);
        // The count stays at 1, so saving updates the row instead of adding one.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Mumbai", text(list.getChildAt(0), R.id.txt_location));
    }

    @Test
    public void theDustbinRemovesTheRowFromTheListAndTheDatabase() {
        MS_DatabaseHelper db = new MS_DatabaseHelper(Screens.start());
        db.insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        db.insertData("Arjun", "Diya", "1/1/2028", "11:00 AM", "Two hearts, one love", "Goa");
        db.insertData("Ravi", "Anu", "3/3/2028", "10:00 AM", "Save the date", "Delhi");
        ListView list = (ListView) openProfiles().findViewById(R.id.listview);

        list.getChildAt(0).findViewById(R.id.dustbin).performClick();
        // Lets the list redraw after the removal before its rows are read.
        Screens.idle();

        // Only the tapped row goes, not the other profile of the same name.
        assertEquals(2, list.getAdapter().getCount());
        // After row 0 is removed, the second row moves up to index 0.
        assertEquals("Arjun", text(list.getChildAt(0), R.id.txt_name));
        assertEquals("Anu", text(list.getChildAt(1), R.id.txt_prt_name));
        // The table itself holds 2 rows as well, not just the adapter.
        assertEquals(2, rows(db));
    }
}
