/*
 * Holds static fields shared between screens; for example, theme_color is read and overwritten by
 * MS_Theme.
 */
package com.valmetia.weddingcardmaker;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class MS_Utils 
{
public static boolean isloadedonces = false;
public static boolean cancel_grad_flag = false;
public static String theme_color;
public static Bitmap send_bitmap;
public static Typeface font_style;
public static int Id;
public static String Boyname,Girlname,Date,Time,Wedding_title,Location,assets_frame,assets_frame_category,assets_frame_icon,asst_color_shader;
public static Bitmap bits;
}
