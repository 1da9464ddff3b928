/*
 * Collects the details for a new wedding card (two names, date, time, title text, location),
 * checks that none is empty and passes them to the theme selection screen through static fields on
 * MS_Utils. onCreate wires everything: it starts a full-screen ad load, builds a quotes dialog and
 * a saved-profile dialog, fills the date and time with the current moment, and reads every saved
 * row from MS_DatabaseHelper into parallel lists for the profile list. The date and time text
 * views open pickers whose callbacks rewrite the text, and loadProfile copies one saved row into
 * the fields and into MS_Utils. isPause, kept by onPause and onResume, decides whether a loaded ad
 * is shown.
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MS_New_Card extends Activity{

	EditText BoyName,GirlName,WedingTitle,Location;
	TextView  tvTime;
	Cursor cursor;
	String format;
	TimePickerDialog timepickerdialog;
	private int CalendarHour, CalendarMinute;
	
	
	LinearLayout Add,Add_Profle,bottombar,LocationBackGround;
	ImageView back,quote;
	Calendar calendar;
	Dialog dialog,dialog_profile;
	ListView quote_list,profile_list;
	String[] quote_array;
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Set in onPause and cleared in onResume; the ad callback reads it, so an ad that finishes
	 * loading while the screen is in the background is not shown.
	 */
	private boolean isPause;
	
	/**
	 * Key passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	MS_DatabaseHelper databaseHelper;
	RelativeLayout Topbar,rel_title,rel_title_pro;
	
	String AM_PM;
	TextView tvDate,bg_boyname,bg_girlname,bg_date,bg_time,bg_wedtitle,bg_location;
	Calendar dateSelected = Calendar.getInstance();
	int year,day,month;
	Calendar mcalendar;
	DatePickerDialog datePickerDialog;
	/**
	 * Seven parallel lists filled from the database in onCreate; these same list objects are
	 * passed to the profile adapter.
	 */
	ArrayList<Integer> ID = new ArrayList<Integer>();
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> PTR_NAME = new ArrayList<String>();
	ArrayList<String> DATE = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TITLE = new ArrayList<String>();
	ArrayList<String> LOCATION = new ArrayList<String>();
	private InterstitialAd interstitialAd2;
	private InterstitialAd interstitialAd;
    /**
     * True after check_validation finds an empty field, false once every field has text; the Add
     * handler opens the next screen only while it is false.
     */
    boolean valid_flag= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_new_card);
		
		
		// The ad unit id comes from a string resource; loadAd at the end of this block starts the
		// request, and onAdLoaded shows the ad.
		interstitialAd2 = new InterstitialAd(this,getString(R.string.facebook_fullscreen_id));

		interstitialAd2.setAdListener(new InterstitialAdListener() {
		    @Override
		    public void onInterstitialDisplayed(Ad ad) {
		        // Interstitial ad displayed callback

		    }

		    @Override
		    public void onInterstitialDismissed(Ad ad) {
		        // Interstitial dismissed callback
		    }

		    @Override
		    public void onError(Ad ad, AdError adError) {
		        // Ad error callback
		    }

		    @Override
		    public void onAdLoaded(Ad ad) {
		        // Interstitial ad is loaded and ready to be displayed

		        // Show the ad unless the activity is paused
		    	if (!isPause) {
		            interstitialAd2.show();
		        }
		    }

		    @Override
		    public void onAdClicked(Ad ad) {
		        // Ad clicked callback
		    }

			@Override
			public void onLoggingImpression(Ad arg0) {
				
			}
		});
		interstitialAd2.loadAd();//Start loading the ad in the background.
		
		
		
		//databaseHelper obj
		databaseHelper=new MS_DatabaseHelper(this);
				
		BoyName=(EditText)findViewById(R.id.edBoyName);
		GirlName=(EditText)findViewById(R.id.edgirlName);
		tvDate=(TextView)findViewById(R.id.tvDate);
		tvTime=(TextView)findViewById(R.id.tvtime);
		WedingTitle=(EditText)findViewById(R.id.edWeddingMsg);
		Location=(EditText)findViewById(R.id.edLocation);
		Add=(LinearLayout)findViewById(R.id.btn_add);
		Add_Profle=(LinearLayout)findViewById(R.id.btn_profile);
		
		
		quote=(ImageView)findViewById(R.id.btn_quote);
		back=(ImageView)findViewById(R.id.back);
		
		/////initialize quotes dialog
		dialog = new Dialog(this);
		// The no-title feature must be requested before setContentView, since the window refuses
		// feature requests once content has been added; the transparent background lets the
		// layout's own background show at the edges.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);
		//
		quote_list=(ListView)dialog.findViewById(R.id.listview);
		rel_title=(RelativeLayout)dialog.findViewById(R.id.rel_title);
		// The same array is later given to the quote adapter and indexed by the clicked position,
		// so list positions and array indexes match one to one.
		quote_array=getResources().getStringArray(R.array.quotes);
		////////
		
		
		//////////initialize user profile Dialg
		dialog_profile = new Dialog(this);
		dialog_profile.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_profile.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog_profile.setContentView(R.layout.ms_user_profile_list);
		//
		
		rel_title_pro=(RelativeLayout)dialog_profile.findViewById(R.id.rel_title1);
		profile_list=(ListView)dialog_profile.findViewById(R.id.listview);
		//////////
		
		Topbar=(RelativeLayout) findViewById(R.id.topbar);
		LocationBackGround=(LinearLayout)findViewById(R.id.llLocationBackGround);
		bottombar = (LinearLayout) findViewById(R.id.bottombar);
		bg_boyname = (TextView) findViewById(R.id.tvBoyNameTitle);
		bg_girlname = (TextView) findViewById(R.id.tvgirlNameTitle);
		bg_date = (TextView) findViewById(R.id.tvDateTitle);
		bg_time = (TextView) findViewById(R.id.tvtimeTitle);
		bg_wedtitle = (TextView) findViewById(R.id.tvWedingTitle);
		bg_location = (TextView) findViewById(R.id.tvLocation);
		
		 // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
		 // IllegalArgumentException on anything else, so a set but unparseable theme_color stops
		 // onCreate here; when theme_color is null the layout's own colors stay.
		 if (MS_Utils.theme_color != null) {
	         
		        	Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	LocationBackGround.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	rel_title_pro.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_boyname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_girlname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_wedtitle.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        	bg_location.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		        
			}
		////////setdate from calender//////////////////////
			Calendar c = Calendar.getInstance();
		    // These fields seed the date picker the first time it is built in onCreateDialog, and
		    // onDateSet overwrites them.
		    mYear = c.get(Calendar.YEAR);
		    mMonth = c.get(Calendar.MONTH);
		    mDay = c.get(Calendar.DAY_OF_MONTH);
		    
		
		
		 SimpleDateFormat formatter;
         
         final Calendar cl = Calendar.getInstance();
         // The initial text is zero-padded day/month/year, while dates picked later are written
         // without padding by mDateSetListener.
         formatter = new SimpleDateFormat("dd/MM/yyyy");

         String formattedDate = formatter.format(cl.getTime());
         
         tvDate.setText(formattedDate);
         
         
         Calendar ct = Calendar.getInstance();
         
         
         int hour_of_24 = ct.get(Calendar.HOUR_OF_DAY);
         int minute = ct.get(Calendar.MINUTE);
         
         
 		// The hour is shown on the 12-hour clock as the picker writes it, so 14:05 shows as
 		// "02:05 PM".
 		if(ct.get(Calendar.AM_PM)==Calendar.AM)
		{
		AM_PM = "AM";
		}
		else
		{
		AM_PM = "PM";
		}
 		// Midnight works the same way: hour 0 gives (0 + 11) % 12 + 1 = 12, so 00:40 shows as
 		// "12:40 AM", which matches what onTimeSet writes for hour 0.
 		tvTime.setText(new StringBuilder().append(String.format("%02d", (hour_of_24 + 11) % 12 + 1)).append(":")
        .append(String.format("%02d",minute)).append(" ").append(AM_PM));

 		
 		// Each saved row goes into seven parallel lists. Index i in every list is the same row,
 		// and loadProfile relies on this through ID.get(position).
 		cursor=databaseHelper.getAllData();
 		
 		ID.clear();
 		NAME.clear();
 		PTR_NAME.clear();
 		DATE.clear();
 		TIME.clear();
 		TITLE.clear();
 		LOCATION.clear();
		// moveToFirst returns false on an empty table, so the lists stay empty and the profile
		// dialog shows no rows.
		if(cursor.moveToFirst())
		   {
		    do
		    {
		    ID.add(cursor.getInt(cursor.getColumnIndex("ID")));
		    
		    NAME.add(cursor.getString(cursor.getColumnIndex("NAME")));
		    PTR_NAME.add(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
		    DATE.add(cursor.getString(cursor.getColumnIndex("DATE")));
		    TIME.add(cursor.getString(cursor.getColumnIndex("TIME")));
		    TITLE.add(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
		    LOCATION.add(cursor.getString(cursor.getColumnIndex("LOCATION")));
		    }while(cursor.moveToNext());
		   }
		// The lists already hold the column values as strings and ints, so the cursor can be
		// closed before the adapter is built.
		cursor.close();
		
		profile_list.setAdapter(new MS_User_profile_list_Adapter(MS_New_Card.this, ID, NAME, PTR_NAME, DATE, TIME, TITLE, LOCATION));
		profile_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}		
		});
				
		tvDate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
	        // The date dialog is managed by the Activity: onCreateDialog runs the first time this
	        // id is shown, and later calls reuse that dialog, so it reopens on the last date
	        // picked in it.
	        showDialog(DATE_DIALOG_ID);
			}
		});
		
		tvTime.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// A fresh Calendar on each tap means the picker always opens at the current
					// clock time, not at the time already shown in tvTime.
					calendar = Calendar.getInstance();
					CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
					CalendarMinute = calendar.get(Calendar.MINUTE);
					
					// The final constructor argument false makes the picker show a 12-hour clock.
					timepickerdialog = new TimePickerDialog(MS_New_Card.this,
							new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker view, int hourOfDay,
								int minute) {
							// Convert the 24-hour value to a 12-hour clock with AM/PM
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

							// The branches above map hour 0 to 12 AM, 12 to 12 PM, 13 to 23 down
							// by twelve as PM, and 1 to 11 unchanged as AM; so 23:07 is written
							// "11:07 PM" and 0:30 "12:30 AM".
							tvTime.setText(new StringBuilder().append(String.format("%02d", hourOfDay) ).append(":").append(String.format("%02d",minute)).append(" ").append(format));

							
						}
					}, CalendarHour, CalendarMinute, false);
					timepickerdialog.show();
				}
		});
		
		
		//// Button Event
		Add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// check_validation runs first and sets valid_flag; the values below are copied
				// into MS_Utils even when a field is empty, and only the screen change depends on
				// the result.
				check_validation();
				
				
				
				MS_Utils.Boyname=BoyName.getText().toString();
				MS_Utils.Girlname=GirlName.getText().toString();
				MS_Utils.Date=tvDate.getText().toString();
				MS_Utils.Time=tvTime.getText().toString();
				MS_Utils.Wedding_title=WedingTitle.getText().toString();
				MS_Utils.Location=Location.getText().toString();
				
				// The intent carries no extras; the card data travels in the MS_Utils fields set
				// just above.
				if (!valid_flag) {
					Intent intent = new Intent(getApplicationContext(), MS_Select_theme.class);
					startActivity(intent);
				}
				
				
				
				
			}
		});
		
		Add_Profle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shows the list filled once in onCreate; nothing here reloads it from the
				// database.
				dialog_profile.show();
			}
		});
		
		quote.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
					dialog.show();
					// A new adapter over the same quote_array is set on every tap.
					MS_QuotoesAdapter adapter = new MS_QuotoesAdapter(MS_New_Card.this, quote_array);
					quote_list.setAdapter(adapter);
			}
		});
		
		quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes quote_array directly, which holds because the adapter shows
				// that array in order; the chosen quote replaces any title text already typed.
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
			
	} // close on create method
	
	/**
	 * Fills every field from one saved row, chosen by its position in the profile list, and
	 * mirrors each value into MS_Utils, including the row id in MS_Utils.Id. position must be a
	 * valid index into ID as filled in onCreate, otherwise ID.get throws
	 * IndexOutOfBoundsException. If the query returns several rows the last one wins, and if it
	 * returns none the fields keep their current text.
	 */
	public void loadProfile(int position) {
		dialog_profile.dismiss();
		int id = ID.get(position);
		
		cursor = databaseHelper.getData(id);
		
		
		if(cursor.moveToFirst())
		   {
		    do
		    {
		    	MS_Utils.Id=cursor.getInt(cursor.getColumnIndex("ID"));
		    	BoyName.setText(cursor.getString(cursor.getColumnIndex("NAME")));
		    	// Each MS_Utils value is read back from its view after setText, so it holds the
		    	// text as the view stores it; a null column leaves the field empty and stores an
		    	// empty string.
		    	MS_Utils.Boyname=BoyName.getText().toString();
		    	GirlName.setText(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
		    	MS_Utils.Girlname=GirlName.getText().toString();
		    	tvDate.setText(cursor.getString(cursor.getColumnIndex("DATE")));
		    	MS_Utils.Date=tvDate.getText().toString();
		    	tvTime.setText(cursor.getString(cursor.getColumnIndex("TIME")));
		    	MS_Utils.Time=tvTime.getText().toString();
		    	WedingTitle.setText(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
		    	MS_Utils.Wedding_title=WedingTitle.getText().toString();
		    	Location.setText(cursor.getString(cursor.getColumnIndex("LOCATION")));
		    	MS_Utils.Location=Location.getText().toString();
		    	
		    	
		    	
		    }while(cursor.moveToNext());
		   }
		cursor.close();
		
		
	}

	/**
	 * Called by the Activity for showDialog ids; only DATE_DIALOG_ID builds a dialog, starting at
	 * mYear, the zero-based mMonth and mDay.
	 */
	@Override
	 protected Dialog onCreateDialog(int id) {
	  switch (id) {
	  case DATE_DIALOG_ID:
	   return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
	     mDay);
	  }
	  return null;
	 }
	
	/**
	 * Created as a field initializer, so it exists before onCreate runs and onCreateDialog can
	 * pass it to the picker.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		 public void onDateSet(DatePicker view, int year, int monthOfYear,
		   int dayOfMonth) {
		  mYear = year;
		  mMonth = monthOfYear;
		  mDay = dayOfMonth;
		  // monthOfYear is zero-based, hence the + 1; nothing is zero-padded, so day 5 with month
		  // index 2 is written "5/3/" followed by the year.
		  tvDate.setText(new StringBuilder().append(mDay).append("/")
		    .append(mMonth + 1).append("/").append(mYear));
		 }
		};
		/**
		 * Checks the fields in a fixed order (boy name, girl name, date, time, title, location)
		 * and stops at the first empty one, marking only that view with an error and focus and
		 * setting valid_flag to true. valid_flag becomes false only when all six have text, so a
		 * later call after the gap is filled clears it. Text made only of spaces counts as filled,
		 * since TextUtils.isEmpty tests just for null or zero length.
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
				valid_flag= true;
			} else if (TextUtils.isEmpty(s_girlname)) {
				GirlName.requestFocus();
				GirlName.setError("Enter Name");
				valid_flag= true;
			} else if (TextUtils.isEmpty(s_date)) {
				tvDate.requestFocus();
				tvDate.setError("Enter Date");
				valid_flag= true;
			} 
			else if (TextUtils.isEmpty(s_time)) {
				tvTime.requestFocus();
				tvTime.setError("Enter Time");
				valid_flag= true;
			}
			else if (TextUtils.isEmpty(s_wed)) {
				WedingTitle.requestFocus();
				WedingTitle.setError("Enter Data");
				valid_flag= true;
			}
			else if (TextUtils.isEmpty(s_location)) {
				Location.requestFocus();
				Location.setError("Enter Location");
				valid_flag= true;
			}
			else 
			{
				valid_flag= false;
			}
		}

	@Override
	public void onBackPressed() {
		// Closes the screen directly instead of calling the superclass.
		finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		isPause = true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		isPause = false;
	}

	@Override
	protected void onDestroy() {
		// Both ad objects are released when set, before super.onDestroy.
		if (interstitialAd2 != null) {
			interstitialAd2.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
}
