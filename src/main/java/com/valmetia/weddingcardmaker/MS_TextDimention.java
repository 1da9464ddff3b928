/*
 * Builds a shared, static table of twenty font entries. Each MS_SubFormat_model is given one asset
 * path, repeated in all eight of its arguments. Entries go in order font_01 to font_20. Because
 * the list is a static field, other classes read it through the class rather than the instance,
 * and they only see it once a constructor call has filled it.
 */
package com.valmetia.weddingcardmaker;

import java.util.ArrayList;

public class MS_TextDimention {
	
/**
 * Stays null until the first MS_TextDimention is constructed, so readers must create an instance
 * before indexing it.
 */
public static ArrayList<MS_SubFormat_model> models;
 
	public MS_TextDimention(){
		// Each construction swaps in a fresh list, so the static field always holds twenty entries
		// after any constructor call rather than growing by twenty each time.
		models = new ArrayList<MS_SubFormat_model>();
		
		
		// Position 0 holds font_01, and generally index i holds font number i+1; for example,
		// models.get(4) carries "font/font_05.ttf" in all eight slots.
		models.add(new MS_SubFormat_model("font/font_01.ttf", "font/font_01.ttf", 
				"font/font_01.ttf", "font/font_01.ttf", "font/font_01.ttf", 
				"font/font_01.ttf", "font/font_01.ttf", "font/font_01.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_02.ttf", "font/font_02.ttf", 
				"font/font_02.ttf", "font/font_02.ttf", "font/font_02.ttf", 
				"font/font_02.ttf", "font/font_02.ttf", "font/font_02.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_03.ttf", "font/font_03.ttf", 
				"font/font_03.ttf", "font/font_03.ttf", "font/font_03.ttf", 
				"font/font_03.ttf", "font/font_03.ttf", "font/font_03.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_04.ttf", "font/font_04.ttf", 
				"font/font_04.ttf", "font/font_04.ttf", "font/font_04.ttf", 
				"font/font_04.ttf", "font/font_04.ttf", "font/font_04.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_05.ttf", "font/font_05.ttf", 
				"font/font_05.ttf", "font/font_05.ttf", "font/font_05.ttf", 
				"font/font_05.ttf", "font/font_05.ttf", "font/font_05.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_06.ttf", "font/font_06.ttf", 
				"font/font_06.ttf", "font/font_06.ttf", "font/font_06.ttf", 
				"font/font_06.ttf", "font/font_06.ttf", "font/font_06.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_07.ttf", "font/font_07.ttf", 
				"font/font_07.ttf", "font/font_07.ttf", "font/font_07.ttf", 
				"font/font_07.ttf", "font/font_07.ttf", "font/font_07.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_08.ttf", "font/font_08.ttf", 
				"font/font_08.ttf", "font/font_08.ttf", "font/font_08.ttf", 
				"font/font_08.ttf", "font/font_08.ttf", "font/font_08.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_09.ttf", "font/font_09.ttf", 
				"font/font_09.ttf", "font/font_09.ttf", "font/font_09.ttf", 
				"font/font_09.ttf", "font/font_09.ttf", "font/font_09.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_10.ttf", "font/font_10.ttf", 
				"font/font_10.ttf", "font/font_10.ttf", "font/font_10.ttf", 
				"font/font_10.ttf", "font/font_10.ttf", "font/font_10.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_11.ttf", "font/font_11.ttf", 
				"font/font_11.ttf", "font/font_11.ttf", "font/font_11.ttf", 
				"font/font_11.ttf", "font/font_11.ttf", "font/font_11.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_12.ttf", "font/font_12.ttf", 
				"font/font_12.ttf", "font/font_12.ttf", "font/font_12.ttf", 
				"font/font_12.ttf", "font/font_12.ttf", "font/font_12.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_13.ttf", "font/font_13.ttf", 
				"font/font_13.ttf", "font/font_13.ttf", "font/font_13.ttf", 
				"font/font_13.ttf", "font/font_13.ttf", "font/font_13.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_14.ttf", "font/font_14.ttf", 
				"font/font_14.ttf", "font/font_14.ttf", "font/font_14.ttf", 
				"font/font_14.ttf", "font/font_14.ttf", "font/font_14.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_15.ttf", "font/font_15.ttf", 
				"font/font_15.ttf", "font/font_15.ttf", "font/font_15.ttf", 
				"font/font_15.ttf", "font/font_15.ttf", "font/font_15.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_16.ttf", "font/font_16.ttf", 
				"font/font_16.ttf", "font/font_16.ttf", "font/font_16.ttf", 
				"font/font_16.ttf", "font/font_16.ttf", "font/font_16.ttf"));
		models.add(new MS_SubFormat_model("font/font_17.ttf", "font/font_17.ttf", 
				"font/font_17.ttf", "font/font_17.ttf", "font/font_17.ttf", 
				"font/font_17.ttf", "font/font_17.ttf", "font/font_17.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_18.ttf", "font/font_18.ttf", 
				"font/font_18.ttf", "font/font_18.ttf", "font/font_18.ttf", 
				"font/font_18.ttf", "font/font_18.ttf", "font/font_18.ttf"));
		
		models.add(new MS_SubFormat_model("font/font_19.ttf", "font/font_19.ttf", 
				"font/font_19.ttf", "font/font_19.ttf", "font/font_19.ttf", 
				"font/font_19.ttf", "font/font_19.ttf", "font/font_19.ttf"));
		
		// This is the last entry, at index 19, so valid indexes run 0 to 19 and get(20) throws
		// IndexOutOfBoundsException.
		models.add(new MS_SubFormat_model("font/font_20.ttf", "font/font_20.ttf", 
				"font/font_20.ttf", "font/font_20.ttf", "font/font_20.ttf", 
				"font/font_20.ttf", "font/font_20.ttf", "font/font_20.ttf"));
	}
}
