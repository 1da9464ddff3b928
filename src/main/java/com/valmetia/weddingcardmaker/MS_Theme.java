/*
 * Lets the user pick a theme color from a grid of 24 hex swatches. On start the root layout is
 * painted with the current MS_Utils.theme_color. Tapping a swatch repaints the layout, stores the
 * color both in MS_Utils.theme_color and in default shared preferences under "color_name", then
 * closes the screen.
 */
package com.valmetia.weddingcardmaker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MS_Theme extends Activity
{

ImageView Back;
GridView grid;
SharedPreferences pref;
SharedPreferences.Editor editor;
RelativeLayout rel_theme;
/**
 * The grid's click position indexes this array directly, so the adapter must show exactly these
 * entries in this order.
 */
String color_code[]={"#e6e013","#33ee91","#ff8f1f","#8b4eb1","#334256","#e7be00","#d5741a","#d34337",
		             "#5632b6","#a41942","#437ef0","#ae48ed","#ff80c0","#b1b1b1","#dc8c27","#ff2b95",
		             "#ff00ff","#ff0000","#00d2d2","#0000ff","#05a018","#b45cb1","#cf9e9e","#46c2ff"};
@Override
protected void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.ms_theme);

pref = PreferenceManager.getDefaultSharedPreferences(this);
editor = pref.edit();

Back = (ImageView) findViewById(R.id.back);
rel_theme =(RelativeLayout) findViewById(R.id.rel_theme);

grid = (GridView) findViewById(R.id.grid_color);

// Color.parseColor needs MS_Utils.theme_color to already hold a color string it can parse, such as
// "#e6e013", before this screen opens.
rel_theme.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

MS_Grid_Color_ImageAdapter adapter = new MS_Grid_Color_ImageAdapter(getApplicationContext() , color_code);
grid.setAdapter(adapter);

grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
{
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) 
	{
	
			rel_theme.setBackgroundColor(Color.parseColor(color_code[position]));
		
			MS_Utils.theme_color=color_code[position];

			// commit() writes the preference synchronously before the activity closes, so the
			// choice is saved by the time the previous screen resumes.
			editor.putString("color_name",MS_Utils.theme_color);
			editor.commit();
			onBackPressed();
		
	
	}
});

Back.setOnClickListener(new View.OnClickListener(){

	public void onClick(View arg0) 
	{
		onBackPressed();
	}});
}
@Override
public void onBackPressed() 
{
	super.onBackPressed();
	// This finish() comes after super.onBackPressed(), which for a plain Activity already ends it.
	finish();
	}


}
