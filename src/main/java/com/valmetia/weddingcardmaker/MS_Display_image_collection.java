/*
 * Shows one saved image and lets the user share it, delete it after a confirmation dialog, or
 * leave. The file path comes from the "image_path" intent extra and is kept in filepath2, which
 * the delete handler and share_file both use. The confirmation dialog is built once in onCreate
 * and afterwards is only shown or dismissed. Back, delete and home all finish this activity: back
 * and delete go through onBackPressed to the saved-image list, and home goes to the main screen.
 */
package com.valmetia.weddingcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class MS_Display_image_collection extends Activity 
{

	ImageView img_home;
	String path;
	TextView txt_title;
	ImageView back ;
	RelativeLayout share,more,delete;
	String filepath2;	
	PopupWindow pwindow;
	Bitmap selectedphoto;
	WebView webviewActionView;
	Bitmap someBitmap,save_file;
	int pos;
	private static String FOLDER_NAME = "";
	String applicationName;
	private File mGalleryFolder;
	boolean bool = false;
	File outputFile;
	File file;
	Dialog alert_dialog;
	RelativeLayout btn_title, btn_yes, btn_no;
	TextView alert_msg;
	
	LinearLayout rel_bottombar;
	RelativeLayout rel_title;
	File share_file;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_display_image_collection);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		txt_title = (TextView) findViewById(R.id.textView1);
		img_home = (ImageView) findViewById(R.id.img_home);
		rel_bottombar = (LinearLayout) findViewById(R.id.rel_bottombar);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		
		alert_dialog = new Dialog(this);
        alert_dialog.setContentView(R.layout.ms_alert_dialog);
        // A transparent window background leaves only the custom dialog layout visible.
        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_title = (RelativeLayout) alert_dialog.findViewById(R.id.alert_title);
        btn_yes = (RelativeLayout) alert_dialog.findViewById(R.id.alert_yes);
        btn_no = (RelativeLayout) alert_dialog.findViewById(R.id.alert_no);
        alert_msg = (TextView) alert_dialog.findViewById(R.id.txt_msg);

		alert_msg.setText(" Are you sure you want delete this file ?");

		applicationName = getResources().getString(R.string.app_name);
		delete =(RelativeLayout) findViewById(R.id.img_delete);
		
		
		share =(RelativeLayout) findViewById(R.id.img_share);
		// setting the Theme color background ...

		if(MS_Utils.theme_color != null)
		{
			// Color.parseColor throws for a string it cannot parse, so theme_color must hold a
			// colour such as "#3F51B5".
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			rel_bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_yes.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_no.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			
		}
		ImageView imageView = (ImageView) findViewById(R.id.imgView);
		// The extra is required, because new File throws NullPointerException on a null path.
		filepath2=	getIntent().getStringExtra("image_path");

		File imgFile = new  File(filepath2);
		// decodeFile returns null when the file is missing or cannot be decoded, which leaves the
		// image view empty.
		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		imageView.setImageBitmap(myBitmap);
		
		share_file = new  File(filepath2);
		back = (ImageView)findViewById(R.id.btnback);
		delete.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				// Only opens the confirmation; the yes and no buttons below decide what happens.
				alert_dialog.show();
			}
		});

		share.setOnClickListener(new View.OnClickListener()
		{
			
			@SuppressLint("NewApi")
			public void onClick(View v)
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				 Uri contenturi = Uri.fromFile(share_file );
		            sendIntent.putExtra(Intent.EXTRA_TEXT,  "Get "
							+ getString(R.string.app_name)
							+ " aplication from here "
							+ "http://play.google.com/store/apps/details?id="
							+ getPackageName());
		     
		            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		            sendIntent.setType("image/*");
		            sendIntent.putExtra(Intent.EXTRA_STREAM, contenturi);
		            // The chooser makes the user pick the receiving app each time.
		            startActivity(Intent.createChooser(sendIntent, "Share image"));
			}
		});

		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		}); 

		img_home.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(),MS_MainActivity.class);

				// This activity is finished here, so the main screen opens without it underneath.
				MS_Display_image_collection.this.finish();
				MS_Display_image_collection.this.startActivity(intent);

			}
		});

		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

                // Only the file on disk is removed. The toast tells whether it was; the return
                // happens either way.
                File file = new File(filepath2);
                if (file.delete())
                {
					Toast.makeText(getApplicationContext(), "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
                }
                else
					Toast.makeText(getApplicationContext(), "Image not deleted", Toast.LENGTH_SHORT).show();
				// The dialog is dismissed before onBackPressed finishes the activity, so it does
				// not outlive its window.
				alert_dialog.dismiss();
				onBackPressed();

			}
		});
		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				alert_dialog.dismiss();
			}
		});
	}

	/**
	 * Asks the media scanner to index the given path; the completion callback does nothing.
	 */
	private void scanFile(String path) {

		MediaScannerConnection.scanFile(MS_Display_image_collection.this,
				new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					

					public void onScanCompleted(String path, Uri uri) {

					}
				});
	}

	/**
	 * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI of the path so the media store
	 * picks up the change.
	 */
	private void refreshPic(String file) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(file);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	/**
	 * Back always opens MS_Save_Image_collection in a cleared task, then finishes this
	 * screen. It never returns to whichever activity opened it.
	 */
	public void onBackPressed()
	{
		Intent b1 = new Intent(getApplicationContext(),MS_Save_Image_collection.class);
		// FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so both
		// are set.
		b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(b1);
		// finish is called after startActivity, so this screen is removed only once the list has
		// been requested.
		finish();
	}
}
