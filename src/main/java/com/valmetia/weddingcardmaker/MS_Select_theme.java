package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * Grid of the Theme_img assets in their list order. A tap opens the card editor on that theme,
 * whose position goes in the "theme_pos" extra.
 */
public class MS_Select_theme extends Activity {
    ImageView back;
    GridView grid;
    RelativeLayout rel_title;
    String[] themes = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_select_theme);
        back = (ImageView) findViewById(R.id.back);
        grid = (GridView) findViewById(R.id.grid);
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        if (MS_Utils.theme_color != null) {
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }
        try {
            themes = getAssets().list("Theme_img");
        } catch (IOException e) {
            e.printStackTrace();
        }
        grid.setAdapter(new MS_Color_ImageAdapter(this, themes));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), MS_Redymade_card.class);
                intent.putExtra("theme_pos", position);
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
    protected void onResume() {
        super.onResume();
        // The shared image adapter reads this folder; the editor's colour and shader panels
        // point it elsewhere, so it is set again on every return.
        MS_Utils.asst_color_shader = "Theme_img";
    }
}
