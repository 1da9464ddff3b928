/*
 * Home screen that shows a banner ad and tries one full-screen ad per process. It loads the saved
 * theme color into MS_Utils.theme_color and opens the card maker, profile list, saved images,
 * theme settings or the app's store page. The theme color is set in onCreate and applied to the
 * titles in onResume, so a value changed in MS_Utils shows after returning here. isPause, flipped
 * by onPause and onResume, keeps the full-screen ad from showing while the screen is hidden.
 */
package com.valmetia.weddingcardmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MS_MainActivity extends Activity {
    LinearLayout new_card, Save_profile, My_Creation;
    RelativeLayout Setting, Rate;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView tv_App_title, tv_Make_card, tv_profile, tv_Mycreation;
    InterstitialAd interstitialAd;
    InterstitialAd interstitialAd2;
    private AdView adView;

    /**
     * True between onPause and onResume; read by the interstitial listener when the ad finishes
     * loading.
     */
    private boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_main);

        // MS_Utils.isloadedonces is static and set only when the ad is actually shown, so if the
        // ad loads while paused, the next onCreate of this screen requests it again.
        if (!MS_Utils.isloadedonces) {
            interstitialAd2 = new InterstitialAd(this, getString(R.string.facebook_fullscreen_id));
            interstitialAd2.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (!isPause) {
                        interstitialAd2.show();
                        MS_Utils.isloadedonces = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // loads the ad
            interstitialAd2.loadAd();
        }

        // Banner of 50 dp height, placed in banner_container and released in onDestroy.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();


        //Field initialization
        new_card = (LinearLayout) findViewById(R.id.btn_card);
        Save_profile = (LinearLayout) findViewById(R.id.cvProfile);
        My_Creation = (LinearLayout) findViewById(R.id.cvAllCards);
        Rate = (RelativeLayout) findViewById(R.id.llRate);
        Setting = (RelativeLayout) findViewById(R.id.llSetting);

        tv_App_title = (TextView) findViewById(R.id.tvApplicationTitle);
        tv_Make_card = (TextView) findViewById(R.id.tvMakeCard);
        tv_profile = (TextView) findViewById(R.id.tvProfile);
        tv_Mycreation = (TextView) findViewById(R.id.tvMyCreation);

        //Font Style
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Filxgirl.ttf");
        tv_App_title.setTypeface(tf, Typeface.BOLD);


        //Set default color as a theme
        if (pref.getString("first", "false").equals("false")) {
            MS_Utils.theme_color = "#e66883";
            editor.putString("first", "true");
            editor.commit();
        } else {

            String value = pref.getString("color_name", "#e66883");
            MS_Utils.theme_color = value;
        }

        //Theme Setting
        Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MS_Theme.class);
                startActivity(intent);
            }
        });
        // On API 23 and above, write access to storage is requested at runtime with request code
        // 1; older versions grant it at install.
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);


        new_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MS_New_Card.class);
                startActivity(intent);

            }
        });

        //Profile Setting
        Save_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MS_MyQuotesActivity.class);
                startActivity(intent);

            }
        });

        //My Creation
        My_Creation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MS_Save_Image_collection.class);
                startActivity(intent);

            }
        });


        //Rate Setting
        Rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the store listing for this app's own package name through an ACTION_VIEW
                // intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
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
        // Runs on every return to this screen, so the titles follow the current
        // MS_Utils.theme_color.
        if (MS_Utils.theme_color != null) {
            tv_App_title.setTextColor(Color.parseColor(MS_Utils.theme_color));
            tv_Make_card.setTextColor(Color.parseColor(MS_Utils.theme_color));
            tv_profile.setTextColor(Color.parseColor(MS_Utils.theme_color));
            tv_Mycreation.setTextColor(Color.parseColor(MS_Utils.theme_color));
        }
        isPause = false;
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher's home screen instead of finishing, so this activity
        // stays in its task.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    protected void onDestroy() {
        // Ads are destroyed before super.onDestroy; interstitialAd2 is null when it was never
        // created because an ad had already been shown.
        if (interstitialAd2 != null) {
            interstitialAd2.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
