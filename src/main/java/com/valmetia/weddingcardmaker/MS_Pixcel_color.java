/*
 * Lets the user pick a color by touching a picture and returns it to the calling screen. The
 * picture is the bitmap in MS_Utils.send_bitmap; each touch maps the finger position onto that
 * bitmap through getProjectedColor and previews the pixel as the background of bg_img. Lifting the
 * finger stores the color in color_code, and the done button sends it back as the "color_code"
 * extra with RESULT_OK.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MS_Pixcel_color  extends Activity{

	ImageView image, back, done;
	/**
	 * Stays 0, which is fully transparent black, until a touch ends over the image, so pressing
	 * done without touching returns 0.
	 */
	int color_code;
    RelativeLayout bg_img,rel_title;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_pixcel_color);

        image = (ImageView)findViewById(R.id.img_picker);
        back=(ImageView)findViewById(R.id.btn_back);
        done=(ImageView)findViewById(R.id.btn_done);
        rel_title=(RelativeLayout)findViewById(R.id.rel_title);
        bg_img=(RelativeLayout)findViewById(R.id.rel_img);
        
        if (MS_Utils.theme_color != null) {
         
        	rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
	        
		}
        
        image.setImageBitmap(MS_Utils.send_bitmap);
        
        image.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();
                final int evX = (int) event.getX();
                final int evY = (int) event.getY();
                switch (action) {
                case MotionEvent.ACTION_DOWN:

                    bg_img
                            .setBackgroundColor(getProjectedColor((ImageView) v,
                                    MS_Utils.send_bitmap, evX, evY));

                    break;

                case MotionEvent.ACTION_MOVE:
                    bg_img
                            .setBackgroundColor(getProjectedColor((ImageView) v,
                                    MS_Utils.send_bitmap, evX, evY));

                    break;
                case MotionEvent.ACTION_UP:
                    bg_img
                            .setBackgroundColor(getProjectedColor((ImageView) v,
                                    MS_Utils.send_bitmap, evX, evY));
                    color_code = getProjectedColor((ImageView) v,
                            MS_Utils.send_bitmap, evX, evY);
                    
                    break;
                }

                // Returning true consumes the down event, which the view needs to keep receiving
                // the MOVE and UP events of the same gesture.
                return true;
            }

        });

        done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("color_code", color_code);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
        
        
        back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
        
    }

    // Maps a touch point on the view to the matching pixel of the bitmap
    private int getProjectedColor(ImageView iv, Bitmap bm, int evX, int evY) {
        // Touches outside the view fall back to the platform's light background color.
        int touchColor = iv.getResources().getColor(android.R.color.background_light);
        if (evX >= 0 && evY >= 0 && evX < iv.getWidth()
                && evY < iv.getHeight()) {
            // Coordinates are scaled by bitmap size over view size, treating the whole view as the
            // bitmap: a 500-pixel-wide view over a 1000-pixel-wide bitmap turns x = 120 into 240.
            // Since evX is below the view width, cX stays below the bitmap width, so getPixel gets
            // an in-range point.
            int cX = (int) (evX * ((double) bm.getWidth() / iv.getWidth()));
            int cY = (int) (evY * ((double) bm.getHeight() / iv.getHeight()));
            touchColor = bm.getPixel(cX, cY);
        }
        return touchColor;
    }
    
    @Override
    public void onBackPressed() {
         super.onBackPressed();
         finish();
    }  
}
