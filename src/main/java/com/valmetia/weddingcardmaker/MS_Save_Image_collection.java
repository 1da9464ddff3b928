/*
 * Shows every file in the external-storage folder named by the app_name string as a grid of
 * downscaled thumbnails, in path-name order. onCreate reads the file array once. The adapter and
 * the click listener both index that same array, so a tap's position picks the file its cell
 * shows, and that file's absolute path goes to the viewer in the "image_path" extra. Back, from
 * the title bar or the system, always goes to a fresh main menu.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Arrays;

/**
 * Grid of the cards saved in the app's folder of external storage, where MS_Redymade_card writes
 * them. A tap shows that card in MS_Display_image_collection.
 */
public class MS_Save_Image_collection extends Activity {
    ImageView back;
    GridView grid;
    RelativeLayout rel_title;
    /**
     * Read only in onCreate, so cards saved or deleted later appear only when this activity is
     * created again.
     */
    File[] cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_save_image_collection);
        back = (ImageView) findViewById(R.id.back);
        grid = (GridView) findViewById(R.id.grid);
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        if (MS_Utils.theme_color != null) {
            // parseColor throws IllegalArgumentException for a string that is neither a known
            // colour name nor a #RRGGBB or #AARRGGBB value.
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }
        cards = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name)).listFiles();
        // listFiles gives null when the folder does not exist yet.
        if (cards == null) {
            cards = new File[0];
        }
        // File compares by path name, and all these files share one folder, so cells follow
        // file-name order, not the order the files were written.
        Arrays.sort(cards);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return cards.length;
            }

            public Object getItem(int position) {
                return cards[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = new ImageView(MS_Save_Image_collection.this);
                view.setAdjustViewBounds(true);
                // A quarter of each side is plenty for a grid cell.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                // Sampled this way, a 950 by 1380 card decodes to roughly 237 by 345 pixels. A
                // file that is not an image decodes to null, which leaves the cell blank.
                view.setImageBitmap(BitmapFactory.decodeFile(cards[position].getAbsolutePath(), options));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), MS_Display_image_collection.class);
                intent.putExtra("image_path", cards[position].getAbsolutePath());
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent b1 = new Intent(getApplicationContext(), MS_MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task. The menu therefore
        // starts afresh, and Back from it does not return here.
        b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(b1);
        finish();
    }
}
