/*
 * Lists the saved profiles from the database helper and lets the user add, edit or delete them.
 * onCreate starts a full-screen ad load and colours the top bar and add button from the saved
 * theme colour. It then copies every cursor row into seven parallel lists and passes those same
 * list objects to the row adapter. The adapter calls back into deleteProfile and editProfile with
 * a row position, and both turn it into a database ID through the ID list. isPause is set by
 * onPause and onResume and stops a late-loading ad from showing while the screen is in the
 * background.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class MS_MyQuotesActivity extends Activity {
    public static String[] Quotes_List;
    SQLiteDatabase SQLITEDATABASE;
    ArrayList<String> database_array_list;
    MS_DatabaseHelper databaseHelper;
    String[] TITLES;
    Cursor cursor;
    ArrayList<String> listPath;
    ListView list;
    static TextView mTitle;
    ImageView back;
    TextView title;
    int quote_position;
    LinearLayout rel_Add_profile;
    RelativeLayout rel_topbar;

    List<Bitmap> drawer_list = new ArrayList<>();
    ArrayList<Integer> ID = new ArrayList<>();
    ArrayList<String> NAME = new ArrayList<>();
    ArrayList<String> PTR_NAME = new ArrayList<>();
    ArrayList<String> DATE = new ArrayList<>();
    ArrayList<String> TIME = new ArrayList<>();
    ArrayList<String> TITLE = new ArrayList<>();
    ArrayList<String> LOCATION = new ArrayList<>();
    InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd2;
    private boolean isPause;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_managequotes);

        // The ad ID comes from string resources; the ad is shown from onAdLoaded as soon as it
        // arrives, not from a user action.
        interstitialAd2 = new InterstitialAd(this, getString(R.string.facebook_fullscreen_id));
        // Set listeners for the Interstitial Ad
        interstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad

                if (!isPause) {
                    interstitialAd2.show();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }
        });

        // Load the interstitial ad
        interstitialAd2.loadAd();

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        databaseHelper = new MS_DatabaseHelper(this);
        list = (ListView) findViewById(R.id.listview);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.btn_back);
        rel_Add_profile = (LinearLayout) findViewById(R.id.add_new_profile);
        rel_topbar = (RelativeLayout) findViewById(R.id.rel_topbar);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "#e66883" when no colour has been saved; Color.parseColor throws
        // IllegalArgumentException if the stored string is not a valid colour.
        MS_Utils.theme_color = preferences.getString("color_name", "#e66883");
        if (MS_Utils.theme_color != null) {
            rel_Add_profile.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            rel_topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }
        title.setText("New Profile");

        // The lists are cleared before filling so they hold exactly one entry per cursor row, in
        // cursor order; index i in every list then describes the same profile.
        cursor = databaseHelper.getAllData();
        ID.clear();
        NAME.clear();
        PTR_NAME.clear();
        DATE.clear();
        TIME.clear();
        TITLE.clear();
        LOCATION.clear();

        // moveToFirst returns false on an empty result, so an empty table leaves every list empty
        // and the screen shows no rows.
        if (cursor.moveToFirst()) {
            do {
                ID.add(cursor.getInt(cursor.getColumnIndex("ID")));
                NAME.add(cursor.getString(cursor.getColumnIndex("NAME")));
                // PTR_NAME is filled from the "PRT_NAME" column and TITLE from "VD_MESSAGE";
                // getColumnIndex returns -1 for a column that does not exist, and the read then
                // fails.
                PTR_NAME.add(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
                DATE.add(cursor.getString(cursor.getColumnIndex("DATE")));
                TIME.add(cursor.getString(cursor.getColumnIndex("TIME")));
                TITLE.add(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
                LOCATION.add(cursor.getString(cursor.getColumnIndex("LOCATION")));
            } while (cursor.moveToNext());
        }
        // After closing, the profile data lives only in these lists.
        cursor.close();
        // The adapter keeps these exact list objects, so its removals also shrink the activity's
        // ID list, which deleteProfile and editProfile read.
        list.setAdapter(new MS_MyQuoteslist_Adapter(MS_MyQuotesActivity.this,
                ID, NAME, PTR_NAME, DATE, TIME, TITLE, LOCATION));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow takes the same route as the system back key.
                onBackPressed();
            }
        });

        rel_Add_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MS_Add_Profile.class);
                startActivity(intent);

            }
        });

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

    /**
     * The adapter calls this before removing the row from its lists, so ID.get(position) still
     * refers to the row being deleted. Only that row goes, even when another has the same name.
     */
    public void deleteProfile(int position) {
        databaseHelper.deleteData(String.valueOf(ID.get(position)));
    }

    /**
     * Sends the database ID, not the list position, as the integer extra "profile_id".
     */
    public void editProfile(int position) {
        Intent intent = new Intent(getApplicationContext(), MS_Edit_Profile.class);
        intent.putExtra("profile_id", ID.get(position));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen with flags that clear the back stack, then finishes this one so
        // back cannot return here.
        Intent b1 = new Intent(getApplicationContext(), MS_MainActivity.class);
        b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(b1);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover ads that were never created.
        if (interstitialAd2 != null) interstitialAd2.destroy();
        if (interstitialAd != null) interstitialAd.destroy();

        super.onDestroy();
    }
}
