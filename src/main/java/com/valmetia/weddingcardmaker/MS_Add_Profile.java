/*
 * Collects a wedding profile (two names, date, time, title and location) and saves it through
 * MS_DatabaseHelper.insertData. onCreate finds every view, sets up every listener, tints the
 * header views with MS_Utils.theme_color when one is set, and prefills the date and time from the
 * clock. After that, the date and time text change only through the picker dialogs, and the title
 * can also be filled from a quote list dialog. The Add button runs check_validation, which sets
 * valid_flag, and inserts only when that flag is false. Both the back button and a finished insert
 * go through onBackPressed, which opens MS_MyQuotesActivity and closes this screen.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class MS_Add_Profile extends Activity {
	EditText BoyName, GirlName, WedingTitle, Location;
	Calendar calendar;
	private int CalendarHour, CalendarMinute;
	String format;
	TimePickerDialog timepickerdialog;
	TextView tvDate, tvTime, bg_boyname, bg_girlname, bg_date, bg_time,
			bg_wedtitle, bg_location;
	ImageView back, quote;
	LinearLayout Add, bottombar, LocationBackGround;
	RelativeLayout Topbar, rel_title;
	static final int DATE_DIALOG_ID = 0;
	Calendar mcalendar, dateSelected = Calendar.getInstance();
	int year, month, day;
	MS_DatabaseHelper myDb;
	String AM_PM;
	ListView quote_list;
	String[] quote_array;
	Dialog dialog;
	DatePickerDialog datePickerDialog;

	/**
	 * Set by check_validation: true when a required field was empty, false when all six have text;
	 * the Add handler reads it straight after the check.
	 */
	boolean valid_flag = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_add_profile);
		myDb = new MS_DatabaseHelper(this);
		back = (ImageView) findViewById(R.id.back);
		BoyName = (EditText) findViewById(R.id.edBoyName);
		GirlName = (EditText) findViewById(R.id.edgirlName);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTime = (TextView) findViewById(R.id.tvtime);
		WedingTitle = (EditText) findViewById(R.id.edWeddingMsg);
		Location = (EditText) findViewById(R.id.edLocation);
		Add = (LinearLayout) findViewById(R.id.btn_add);
		quote = (ImageView) findViewById(R.id.btn_quote);

		// dialog holding the quote list
		dialog = new Dialog(MS_Add_Profile.this);

		// The feature request must come before setContentView on the dialog, or the window throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets only the dialog layout's own background show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);

		// The list and title bar belong to the dialog's layout, so they are looked up on the
		// dialog, not on the activity.
		quote_list = (ListView) dialog.findViewById(R.id.listview);
		rel_title = (RelativeLayout) dialog.findViewById(R.id.rel_title);
		quote_array = getResources().getStringArray(R.array.quotes);

		Topbar = (RelativeLayout) findViewById(R.id.topbar);
		LocationBackGround = (LinearLayout) findViewById(R.id.llLocationBackGround);
		bottombar = (LinearLayout) findViewById(R.id.bottombar);
		bg_boyname = (TextView) findViewById(R.id.tvBoyNameTitle);
		bg_girlname = (TextView) findViewById(R.id.tvgirlNameTitle);
		bg_date = (TextView) findViewById(R.id.tvDateTitle);
		bg_time = (TextView) findViewById(R.id.tvtimeTitle);
		bg_wedtitle = (TextView) findViewById(R.id.tvWedingTitle);
		bg_location = (TextView) findViewById(R.id.tvLocation);

		// Without a theme color the layout's own backgrounds stay; with one, parseColor accepts
		// forms like #RRGGBB and throws IllegalArgumentException on text it cannot read.
		if (MS_Utils.theme_color != null) {
			Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			LocationBackGround.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bottombar.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			rel_title.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_boyname.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_girlname.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_wedtitle.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_location.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));

		}

		// get the current date
		final Calendar c = Calendar.getInstance();
		// These three fields seed the date picker the first time onCreateDialog builds it.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// for set current date
		Calendar cl = Calendar.getInstance();
		// The initial date text is zero-padded day/month/year; the picker listener later writes
		// the same order without padding.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = df.format(cl.getTime());
		tvDate.setText(formattedDate);

		// for set current time
		Calendar ct = Calendar.getInstance();
		int hour1 = ct.get(Calendar.HOUR_OF_DAY); // returns the hour in 24
													// hour
													// format
		int min1 = ct.get(Calendar.MINUTE); // returns the minutes
		int am_pm = ct.get(Calendar.AM_PM);

		// AM_PM is used only for this initial time text; the time picker keeps its own suffix in
		// format.
		if (am_pm == Calendar.AM) {
			AM_PM = "AM";
		} else {
			AM_PM = "PM";
		}

		// The initial time is shown on the 12-hour clock as the picker writes it: at 14:05 it
		// shows "02:05 PM".
		tvTime.setText(new StringBuilder(String.format("%02d", (hour1 + 11) % 12 + 1))
				.append(":").append(String.format("%02d", min1)).append(" ")
				.append(AM_PM));

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		tvDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// showDialog calls onCreateDialog only the first time for this id and reuses that
				// dialog afterwards, so later openings keep the last picked date.
				showDialog(DATE_DIALOG_ID);

			}
		});

		tvTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker always opens at the current clock time, not at the time already
				// shown, and in 12-hour mode (the last argument is false).
				calendar = Calendar.getInstance();
				CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
				CalendarMinute = calendar.get(Calendar.MINUTE);

				timepickerdialog = new TimePickerDialog(
						MS_Add_Profile.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {

								// Converts the picker's 0–23 hour to a 12-hour clock: 0 becomes 12
								// AM, 12 stays 12 PM and 18 becomes 6 PM, so 18:30 is shown as
								// 06:30 PM.
								if (hourOfDay == 0) {

									hourOfDay += 12;

									format = "AM";
								} else if (hourOfDay == 12) {

									format = "PM";

								} else if (hourOfDay > 12) {

									hourOfDay -= 12;

									format = "PM";

								} else {

									format = "AM";
								}

								tvTime.setText(new StringBuilder()
										.append(String.format("%02d", hourOfDay))
										.append(":")
										.append(String.format("%02d", minute))
										.append(" ").append(format));
							}
						}, CalendarHour, CalendarMinute, false);
				timepickerdialog.show();
			}
		});

		Add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// check_validation updates valid_flag and marks the first empty field; insertion
				// runs only if it left the flag false.
				check_validation();

				if (!valid_flag) {
					// All six values are stored as the displayed strings, so the date and time
					// keep their text formats.
					boolean isInserted = myDb.insertData(BoyName.getText()
							.toString(), GirlName.getText().toString(), tvDate
							.getText().toString(), tvTime.getText().toString(),
							WedingTitle.getText().toString(), Location
									.getText().toString());

					if (isInserted) {

						Toast.makeText(MS_Add_Profile.this, "Data Inserted",
								Toast.LENGTH_LONG).show();

					}

					else
						Toast.makeText(MS_Add_Profile.this,
								"Data not Inserted", Toast.LENGTH_LONG).show();
					// The screen closes after either toast.
					onBackPressed();
				}

			}
		});

		// open the quote list to pick a wedding title

		quote.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A new adapter over the same quote array is set on every tap.
				dialog.show();

				MS_QuotoesAdapter adp = new MS_QuotoesAdapter(
						MS_Add_Profile.this, quote_array);
				quote_list.setAdapter(adp);
			}
		});

		quote_list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// position indexes quote_array directly, which lines up because the adapter was
				// built from the same array.
				WedingTitle.setText(quote_array[position]);

				dialog.dismiss();

			}
		});

	}

	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * monthOfYear is zero-based, hence the +1: day 5 with month index 2 shows as 5/3/ followed by
	 * the year.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			tvDate.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1).append("/").append(mYear));

		}

	};

	/**
	 * Only DATE_DIALOG_ID builds a dialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dateDialog = null;

		switch (id) {
		case DATE_DIALOG_ID:
			// open datepicker dialog.
			// set date picker for current date
			// add pickerListener listner to date picker
			dateDialog = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth, mDay);
			break;

		}
		return dateDialog;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the intent then brings
		// MS_MyQuotesActivity forward with flags that clear the activities above it, and finish is
		// called again.
		super.onBackPressed();

		Intent intent = new Intent(getApplicationContext(),
				MS_MyQuotesActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Checks the six fields in screen order and stops at the first empty one, so each tap shows
	 * one error and moves focus once. Text made only of spaces counts as filled, because
	 * TextUtils.isEmpty tests length only.
	 */
	public void check_validation() {

		String s_boyname = BoyName.getText().toString();
		String s_girlname = GirlName.getText().toString();
		String s_date = tvDate.getText().toString();
		String s_time = tvTime.getText().toString();
		String s_wed = WedingTitle.getText().toString();
		String s_location = Location.getText().toString();

		if (TextUtils.isEmpty(s_boyname)) {

			BoyName.setError("Enter Name");
			BoyName.requestFocus();
			valid_flag = true;
		} else if (TextUtils.isEmpty(s_girlname)) {

			GirlName.requestFocus();
			GirlName.setError("Enter Name");
			valid_flag = true;
		} else if (TextUtils.isEmpty(s_date)) {

			tvDate.requestFocus();
			tvDate.setError("Enter Date");
			valid_flag = true;
		} else if (TextUtils.isEmpty(s_time)) {
			tvTime.requestFocus();
			tvTime.setError("Enter Time");
			valid_flag = true;
		} else if (TextUtils.isEmpty(s_wed)) {

			WedingTitle.requestFocus();
			WedingTitle.setError("Enter Data");
			valid_flag = true;
		} else if (TextUtils.isEmpty(s_location)) {

			Location.requestFocus();
			Location.setError("Enter Location");
			valid_flag = true;
		} else {

			valid_flag = false;

		}
	}

}
