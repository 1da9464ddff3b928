/*
 * Loads one stored profile row, fills the name, date, time, message and location fields from it,
 * and writes the edited values back through updateData. Before the row is read, the date and time
 * labels get today's date and the current time, so those values stay only when the query returns
 * no row. The date, time and quote pickers each write straight into their own field. The save
 * button runs check_validation first and saves only when valid_flag stays false. Both save and
 * back go through onBackPressed, which reopens MS_MyQuotesActivity and finishes this screen.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Edits one stored profile row. The row id comes from the "profile_id" extra, and the fields
 * are prefilled from the database. Saving calls updateData and then returns to the profile list.
 */
public class MS_Edit_Profile extends Activity {
    /**
     * Year, month (0-based, as Calendar uses it) and day handed to the date picker; set to today
     * in onCreate and replaced by each date the user picks.
     */
    private int mYear;
    private int mMonth;
    ImageView back;
    private int mDay;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    EditText BoyName,GirlName,WedingTitle,Location;
    TextView tvDate,tvTime;
    Dialog dialog;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timepickerdialog;
    LinearLayout Add;
    MS_DatabaseHelper myDb;
    Calendar calendar;
     /**
      * Suffix for the initial time label, taken from Calendar.AM_PM of the current time.
      */
     String AM_PM ;
    Calendar dateSelected = Calendar.getInstance();
    int day, month, year;
    ImageView quote;
    Cursor cursor;
    ListView  quote_list;
    RelativeLayout rel_title_pro,rel_title;
    TextView bg_boyname,bg_girlname,bg_date,bg_time,bg_wedtitle,bg_location;
    String[] quote_array;

    private int CalendarHour, CalendarMinute;
    String format;
    Calendar mcalendar;
    /**
     * Set by check_validation: true means some field was empty, false means all six passed; the
     * save handler reads it right after that call.
     */
    boolean valid_flag= false;
    /**
     * profile_id is the row to edit, and is 0 when the intent has no "profile_id" extra; id holds
     * the ID column of the last row read, but the update is sent with profile_id.
     */
    int profile_id,id;
    LinearLayout LocationBackGround,bottombar;
    RelativeLayout Topbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_edit_profile);
        Intent i = getIntent();
        profile_id =i.getIntExtra("profile_id", 0);
        myDb = new MS_DatabaseHelper(this);

        back=(ImageView)findViewById(R.id.back);
        BoyName=(EditText)findViewById(R.id.edBoyName);
        GirlName=(EditText)findViewById(R.id.edgirlName);
        tvDate=(TextView) findViewById(R.id.tvDate);
        tvTime=(TextView)findViewById(R.id.tvtime);
        WedingTitle=(EditText) findViewById(R.id.edWeddingMsg);
        Location=(EditText)findViewById(R.id.edLocation);
        Add=(LinearLayout)findViewById(R.id.btn_add);
        quote=(ImageView)findViewById(R.id.btn_quote);

        // The quote dialog is built once here, so its list can be wired below and reused each time
        // the quote button opens it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ms_quote_list);
        quote_list=(ListView)dialog.findViewById(R.id.listview);
        rel_title = (RelativeLayout)dialog.findViewById(R.id.rel_title);
        quote_array = getResources().getStringArray(R.array.quotes);


        Topbar=(RelativeLayout)findViewById(R.id.topbar);
        LocationBackGround=(LinearLayout)findViewById(R.id.llLocationBackGround);
        bottombar=(LinearLayout)findViewById(R.id.bottombar);
        bg_boyname=(TextView)findViewById(R.id.tvBoyNameTitle);
        bg_girlname=(TextView)findViewById(R.id.tvgirlNameTitle);
        bg_date=(TextView)findViewById(R.id.tvDateTitle);
        bg_time=(TextView)findViewById(R.id.tvtimeTitle);
        bg_wedtitle=(TextView)findViewById(R.id.tvWedingTitle);
        bg_location=(TextView)findViewById(R.id.tvLocation);

        // Tints the header, footer, field titles and the quote dialog's title bar with the shared
        // theme color; when none is set, the layout's own colors stay. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (MS_Utils.theme_color!=null){
            Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            LocationBackGround.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_boyname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_girlname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_wedtitle.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
           bg_location.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

        }

        // get the current date
        final Calendar c = Calendar.getInstance();
        // Seeds the date picker with today; the date loaded from the row below does not change
        // these values.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


          Calendar cl = Calendar.getInstance();
          // Default date label with zero-padded day and month, replaced if the row holds a date.
          SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
          String formattedDate = df.format(cl.getTime());
          tvDate.setText(formattedDate);

        Calendar ct = Calendar.getInstance();
        int hour=  ct.get(Calendar.HOUR_OF_DAY);
        int min=   ct.get(Calendar.MINUTE);

        // Calendar.AM_PM gives the half of the day, while the hour is mapped below with (hour +
        // 11) % 12 + 1, so 0 becomes 12, 12 stays 12 and 13 becomes 1; for example, 13:05 shows as
        // "01:05 PM".
        int ds = ct.get(Calendar.AM_PM);
         if(ds==Calendar.AM)
         {
             AM_PM = "AM";
         }else{
             AM_PM = "PM";
         }

          // 12-hour clock, as the picker writes it
          tvTime.setText(new StringBuilder().append(String.format("%02d", (hour + 11) % 12 + 1)).append(":").append(String.format("%02d", min)).append(" ").
                        append(AM_PM));

         // Each returned row overwrites the fields, so with several rows the last one wins and
         // with none the defaults above remain; the cursor is closed before any listener can run.
         cursor = myDb.getData(profile_id);
         if (cursor.moveToFirst()){
             do {
                 id = (cursor.getInt(cursor.getColumnIndex("ID")));
                 BoyName.setText(cursor.getString(cursor.getColumnIndex("NAME")));
                 GirlName.setText(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
                 tvDate.setText(cursor.getString(cursor.getColumnIndex("DATE")));
                 tvTime.setText(cursor.getString(cursor.getColumnIndex("TIME")));
                 WedingTitle.setText(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
                 Location.setText(cursor.getString(cursor.getColumnIndex("LOCATION")));

             }while (cursor.moveToNext());
         }
         cursor.close();


        //Date
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog makes the Activity call onCreateDialog the first time and reuse that
                // same dialog on later taps.
                showDialog(DATE_DIALOG_ID);

            }
        });

        //Time
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The time picker always opens at the current clock time, not at the time shown in
                // the label.
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);

                // false selects the 12-hour picker view; the listener still receives hourOfDay
                // from 0 to 23.
                timepickerdialog = new TimePickerDialog(MS_Edit_Profile.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Converts the 24-hour value to a 12-hour label: 0 becomes 12 AM,
                                // 12 stays 12 PM, 13 to 23 drop 12 and get PM (18:30 gives "06:30
                                // PM"), and 1 to 11 keep AM.
                                if( hourOfDay == 0 ) {

                                    hourOfDay += 12;

                                    format = "AM";
                                }
                                else if( hourOfDay == 12 )
                                    format = "PM";
                                else if( hourOfDay > 12 ) {

                                    hourOfDay -= 12;

                                    format = "PM";
                                }
                                else {

                                    format = "AM";
                                }
                                tvTime.setText(new StringBuilder().append(String.format("%02d", hourOfDay)).append(":").append(String.format("%02d", minute)).append(" ").
                                        append(format));

                            }
                        }, CalendarHour, CalendarMinute, false);

                timepickerdialog.show();

            }
        });

        //Add in Table

        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // check_validation must run first because valid_flag keeps its last value; when a
                // field is empty nothing is saved and the screen stays open.
                check_validation();
                if (!valid_flag){
                    // Sends the label texts as they are, so date and time are stored in whichever
                    // format last filled them.
                    boolean isUpdated = myDb.updateData(profile_id,BoyName.getText().toString() ,GirlName.getText().toString() ,
                            tvDate.getText().toString() ,tvTime.getText().toString(), WedingTitle.getText().toString() ,
                            Location.getText().toString());
                    if (isUpdated)
                        Toast.makeText(MS_Edit_Profile.this,"Data Updated",Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(MS_Edit_Profile.this,"Data not Updated",Toast.LENGTH_LONG).show();
                    // Runs after either toast, so the screen closes whether or not the update
                    // succeeded.
                    onBackPressed();
                }
            }
        });

        //Popup
        quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
                // A new adapter over the same quotes array is set each time the dialog opens.
                MS_QuotoesAdapter adapter = new MS_QuotoesAdapter(MS_Edit_Profile.this, quote_array);
               quote_list.setAdapter(adapter);
            }
        });



           quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override

          public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                                     // The picked quote replaces the whole wedding message text.
                                     WedingTitle.setText(quote_array[position]);
                                     dialog.dismiss();
                       }
            });



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }


    /**
     * Writes the picked date as day/month/year without zero padding, adding 1 because monthOfYear
     * is 0-based: day 5 with monthOfYear 2 gives "5/3/" followed by the year. The values are also
     * kept in mYear, mMonth and mDay.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,int monthOfYear,int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            tvDate.setText(
                    new StringBuilder().append(mDay).append("/")
                            .append(mMonth + 1).append("/").append(mYear) );

        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_DIALOG_ID builds a dialog, starting at mYear, mMonth and mDay; any other id
        // returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        // The default super.onBackPressed finishes this activity; the profile list is then started
        // anew, and the save button reaches the same path.
        super.onBackPressed();
        Intent b1=new Intent(getApplicationContext(),MS_MyQuotesActivity.class);
        startActivity(b1);
        finish();
    }

    /**
     * Checks the fields in form order and stops at the first empty one, putting the error text and
     * focus on it; valid_flag returns to false only when all six hold text. Whitespace counts as
     * text, since TextUtils.isEmpty checks only for null or zero length.
     */
    public void check_validation() {

        String s_boyname=BoyName.getText().toString();
        String s_girlname=GirlName.getText().toString();
        String s_date=tvDate.getText().toString();
        String s_time=tvTime.getText().toString();
        String s_wed=WedingTitle.getText().toString();
        String s_location=Location.getText().toString();

        if(TextUtils.isEmpty(s_boyname)){
            BoyName.setError("Enter Name");
            BoyName.requestFocus();
            valid_flag = true;
        }
        else if(TextUtils.isEmpty(s_girlname)){
            GirlName.requestFocus();
            GirlName.setError("Enter Name");
            valid_flag = true;
        }
        else if(TextUtils.isEmpty(s_date)){
            tvDate.requestFocus();
            tvDate.setError("Enter Date");
            valid_flag = true;
        }
        else if(TextUtils.isEmpty(s_time)){
            tvTime.requestFocus();
            tvTime.setError("Enter Time");
            valid_flag = true;
        }
        else if(TextUtils.isEmpty(s_wed)){
            WedingTitle.requestFocus();
            WedingTitle.setError("Enter Data");
            valid_flag = true;
        } else if (TextUtils.isEmpty(s_location)) {
            Location.requestFocus();
            Location.setError("Enter Location");
            valid_flag = true;
        }else {
            valid_flag = false;
        }
    }
}
