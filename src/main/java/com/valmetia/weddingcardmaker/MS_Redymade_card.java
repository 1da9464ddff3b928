/*
 * Builds an editable wedding card screen. A theme image chosen by the "theme_pos" extra is loaded
 * from the Theme_img assets and scaled to the screen, and eight text labels prefilled from
 * MS_Utils sit on top of it inside mainLayout. Touching a label either drags it or, on a single
 * tap, opens a popup editor, and in both cases stores that label's index in b_flag. Every toolbar
 * panel and picker (alignment, bold, italic, underline, strike, font, color, shadow, shader, size)
 * acts only on the label b_flag names. Saving draws mainLayout into a bitmap kept in
 * MS_Utils.bits, writes it as a JPEG into a folder named after the app on external storage, and
 * opens MS_Display_image_collection with the file path.
 */
package com.valmetia.weddingcardmaker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.valmetia.weddingcardmaker.ambilwarna.MS_AmbilWarnaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Keeps all editing state in plain fields shared by the anonymous listeners registered in
 * onCreate. The listeners run on the UI thread and read b_flag at the moment of each click, so the
 * target of every tool is the label touched most recently.
 */
public class MS_Redymade_card extends Activity {
    /**
     * Save and Back are fixed toolbar icons. calender_img and clock_img belong to the popup view
     * and are reassigned each time ShowActionPopup inflates a new one.
     */
    ImageView Save, Back, calender_img, clock_img;
    TextView Invit_title, Boyname, Girlname, Date, Time, Wed_title, Location, txt_and, custom_text_view;
    ImageView Card_img, btnDone, btn_format, btn_font, btn_size, btn_image_picker, btn_color, btn_color_picker,
            btn_shader, btn_shadow, btn_shadow_color_picker;
    FrameLayout relative_format;
    RelativeLayout lin_format, lin_fonsize, lin_font, lin_color, lin_shadow, lin_shader, lin_theme, rel_title;
    LinearLayout Format_bold, Format_italic, Format_underline, Format_scretch, Format_bottmbar, rel_shadow_list, lin_pop;
    LinearLayout Left_align, Right_align, Center_align, rel_color_list, rel_font_list, rel_shader_list, format_bottom_bar,
            rel_format_line, rel_font_size;
    MS_HorizontalListView Horizontal_list, ho_color_list, ho_font_list, ho_picture_list, ho_shadow_list, ho_shader_list,
            ho_sticker_list;
    /**
     * Open or closed state of the six bottom panels. Opening any panel clears the other five flags
     * and hides their lists, so after any panel click at most one of these is true.
     */
    boolean format_flag = false, font_flag = false, colorbar_flag = false, shadow_flag = false, shader_flag = false,
            size_flag = false;
    /**
     * Toggle state for the text styles. Each is one field shared by all eight labels, so a press
     * flips it whatever label is selected, and changing b_flag does not reset it.
     */
    boolean bold_flag = false, italic_flag = false, underline_flag = false, strike_flag = false;
    private File mGalleryFolder;
    /**
     * Set to the app name in onCreate. createFolders reads applicationName directly, not this
     * field.
     */
    private static String FOLDER_NAME = "";
    /**
     * Request code used when starting MS_Pixcel_color, and matched again in onActivityResult.
     */
    private static final int IMAGE_PICKER_CODE = 1;
    /**
     * Id passed to showDialog from the popup's calendar icon and matched in onCreateDialog to
     * build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    File file;
    /**
     * Filled from the Color_code resource array when the color panel opens. It is indexed by list
     * position, so it needs at least as many entries as the Color_pick asset list shows.
     */
    int[] color_code;
    EditText edText;
    InputMethodManager imm;
    /**
     * Static reference to the most recently shown text-edit popup. Each call to ShowActionPopup
     * replaces it with a new window, and the Done button dismisses whichever window it points to.
     */
    public static PopupWindow popupEditText;
    String applicationName;
    DisplayMetrics metrics;
    /**
     * Index of the label the toolbar acts on: 0 Boyname, 1 txt_and, 2 Girlname, 3 Date, 4 Time, 5
     * Location, 6 Invit_title, 7 Wed_title. It starts at 0, so before any label is touched the
     * tools change Boyname. Any other value matches no branch, and the tools then do nothing.
     */
    int b_flag = 0;
    SeekBar seekbar_font;
    /**
     * Last seek bar value. The size panel also uses it to hold the selected label's size in pixels
     * before that size is converted to scaled pixels.
     */
    int pro = 0;
    /**
     * Asset file names under "font", read again each time the font panel opens. The font list
     * click handler indexes this same array by position.
     */
    String[] fonts;
    /**
     * Colors and Shader_img hold asset file names from Color_pick and shader_img. Shader_img is
     * filled only when the shader panel is opened, which happens before any shader item can be
     * tapped.
     */
    String[] Colors, Shader_img;
    Bitmap bmp;
    Calendar calendar;
    String format;
    /**
     * Current clock time read when the time picker opens, and used as its starting value.
     */
    private int CalendarHour, CalendarMinute;
    TimePickerDialog timepickerdialog;
    /**
     * Year, month and day that seed the date picker. The month is zero-based, as Calendar returns
     * it. onCreate sets them to today, and the date listener overwrites them with each choice.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Shadow offsets by list position. Position 0 is handled separately with no offset, and
     * positions 1 to 10 give offsets of 10 down to 1 pixels in both x and y.
     */
    int[] shadow_no = {0, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
    /**
     * shadow_num is the current shadow offset. color_shadwo is the shadow color, where 0 means
     * none chosen yet; the first offset pick replaces 0 with a default.
     */
    int shadow_num = 0, color_shadwo = 0;
    /**
     * Theme_pos is the index into the Theme_img asset list. w and h are the screen width and
     * height in pixels, used to scale the theme image.
     */
    int Theme_pos, w, h;
    /**
     * Offset between a label's position and the finger's raw screen position. It is captured on
     * ACTION_DOWN and added back on each move.
     */
    float dX;
    float dY;
    /**
     * Used only to tell a confirmed single tap on a label apart from the start of a drag; see
     * SingleTapConfirm.
     */
    private GestureDetector gestureDetector;
    /**
     * Last bitmap decoded for a text shader, used as the source of the BitmapShader.
     */
    Bitmap bitmap = null;
    /**
     * Last color chosen in either color dialog. It seeds the next dialog, so the text color picker
     * and the shadow color picker share one starting color.
     */
    int color;
    /**
     * Per-theme font settings fetched in MaskingImage's background step and read in its
     * onPostExecute.
     */
    MS_SubFormat_model model;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below. The casts assume each id has the view
        // type written in its cast.
        setContentView(R.layout.ms_redymade_card);
        // Screen size in pixels, read before any bitmap scaling because the theme image is scaled
        // by it.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        h = metrics.heightPixels;
        w = metrics.widthPixels;
        // SingleTapConfirm makes onTouchEvent report true only when a single tap completes. That
        // result is what splits tap from drag in the label touch listeners.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        // Falls back to the first theme when the extra is absent.
        Theme_pos = getIntent().getIntExtra("theme_pos", 0);
        applicationName = getResources().getString(R.string.app_name);
        FOLDER_NAME = applicationName;
        // Must come after applicationName is set, because createFolders builds the folder path
        // from it. mGalleryFolder is fixed for the life of the activity and is used by every save.
        mGalleryFolder = createFolders();
        // The date picker opens at today's date.
        calendar = Calendar.getInstance();
        // Only the date fields are kept; the time picker reads a fresh Calendar when it opens.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        //==========================Declare Id Here================================//
        Invit_title = (TextView) findViewById(R.id.invite_title);
        Boyname = (TextView) findViewById(R.id.boyname);
        Girlname = (TextView) findViewById(R.id.girlname);
        Date = (TextView) findViewById(R.id.date);
        Time = (TextView) findViewById(R.id.time);
        Wed_title = (TextView) findViewById(R.id.wed_title);
        Location = (TextView) findViewById(R.id.location);
        txt_and = (TextView) findViewById(R.id.txt_and);
        Card_img = (ImageView) findViewById(R.id.card_img);
        // mainLayout is the frame that holds the card image and the labels. It is the view
        // captured on save and the one resized to the image below.
        mainLayout = (FrameLayout) findViewById(R.id.main);
        Back = (ImageView) findViewById(R.id.back);
        Save = (ImageView) findViewById(R.id.btn_save);
        //==========================Set Text Here================================//
        Boyname.setText(MS_Utils.Boyname);
        txt_and.setText("and");
        Girlname.setText(MS_Utils.Girlname);
        Date.setText(MS_Utils.Date);
        Time.setText(MS_Utils.Time);
        Wed_title.setText(MS_Utils.Wedding_title);
        Location.setText(MS_Utils.Location);
        //=============================Link To Layout==========================================//
        relative_format = (FrameLayout) findViewById(R.id.relative_format);
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        lin_format = (RelativeLayout) findViewById(R.id.lin_format);
        lin_font = (RelativeLayout) findViewById(R.id.lin_font);
        lin_color = (RelativeLayout) findViewById(R.id.lin_color);
        lin_shadow = (RelativeLayout) findViewById(R.id.lin_shadow);
        lin_shader = (RelativeLayout) findViewById(R.id.lin_shader);
        lin_fonsize = (RelativeLayout) findViewById(R.id.lin_fontsize);
        lin_theme = (RelativeLayout) findViewById(R.id.lin_theme);
        format_bottom_bar = (LinearLayout) findViewById(R.id.format_bottom_bar);
        Left_align = (LinearLayout) findViewById(R.id.left_align);
        Center_align = (LinearLayout) findViewById(R.id.center_align);
        Right_align = (LinearLayout) findViewById(R.id.right_align);
        Format_bold = (LinearLayout) findViewById(R.id.format_bold);
        Format_italic = (LinearLayout) findViewById(R.id.format_italic);
        Format_underline = (LinearLayout) findViewById(R.id.format_underline);
        Format_scretch = (LinearLayout) findViewById(R.id.format_scretch);
        rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
        // The six horizontal lists get their adapters only when their panel is first opened, not
        // here.
        ho_font_list = (MS_HorizontalListView) findViewById(R.id.ho_font_list);
        ho_color_list = (MS_HorizontalListView) findViewById(R.id.ho_color_list);
        ho_shadow_list = (MS_HorizontalListView) findViewById(R.id.ho_shadow_list);
        ho_shader_list = (MS_HorizontalListView) findViewById(R.id.ho_shader_list);
        btn_format = (ImageView) findViewById(R.id.btn_format);
        btn_font = (ImageView) findViewById(R.id.btn_font);
        btn_color = (ImageView) findViewById(R.id.btn_color);
        btn_shadow = (ImageView) findViewById(R.id.btn_shadow);
        btn_shader = (ImageView) findViewById(R.id.btn_shader);
        btn_size = (ImageView) findViewById(R.id.btn_size);
        rel_color_list = (LinearLayout) findViewById(R.id.rel_color_list);
        rel_shadow_list = (LinearLayout) findViewById(R.id.rel_shadow_list);
        rel_shader_list = (LinearLayout) findViewById(R.id.rel_shader_list);
        rel_format_line = (LinearLayout) findViewById(R.id.rel_format_line);
        rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
        rel_font_size = (LinearLayout) findViewById(R.id.rel_font_size);
        btn_image_picker = (ImageView) findViewById(R.id.btn_image_picker);
        btn_color_picker = (ImageView) findViewById(R.id.btn_color_picker);
        btn_shadow_color_picker = (ImageView) findViewById(R.id.btn_shadow_color_picker);
        // A theme color is applied only when set. It must be a string that Color.parseColor
        // accepts, because a malformed one throws IllegalArgumentException here.
        if (MS_Utils.theme_color != null) {
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            format_bottom_bar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }
        // One seek bar serves all labels; it sets the size of whichever label b_flag names.
        seekbar_font = (SeekBar) findViewById(R.id.seekBar);
        //==========================Set Bitmap on Image View Perfectly================================//
        try {
            // Picks the theme file by its position in the asset list. Theme_pos must be below the
            // number of files; otherwise the array access throws and the catch below swallows it.
            String[] themeFiles = getAssets().list("Theme_img");
            bmp = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("Theme_img/" + (themeFiles[Theme_pos])));
            // Each side is scaled separately by screen size over 720 and 1280, using integer
            // division. For example, on a 1080 by 1920 screen, a 700 by 1000 image becomes
            // 1080*700/720 = 1050 wide and 1920*1000/1280 = 1500 high.
            bmp = Bitmap.createScaledBitmap(bmp, (w * bmp.getWidth()) / 720, (h * bmp.getHeight()) / 1280, true);
            // The image is set on the view after a 300 ms delay, through a handler on the main
            // thread. bmp is read when the runnable runs, not when it is posted.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Card_img.setImageBitmap(bmp);
                }
            }, 300);
            // Shares the scaled theme image through a static MS_Utils field. MaskingImage later
            // overwrites it with its own scaled copy.
            MS_Utils.send_bitmap = bmp;
        } catch (Exception e) {
        }
        // Sizes mainLayout to the scaled bitmap and centers it, so the saved capture has the pixel
        // size of the theme image rather than of the whole screen. It reads bmp, so it relies on
        // the load above having succeeded.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                bmp.getWidth(), bmp.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(params);
        //====================================Masking Here==============================================
        MaskingImage();
        //==========================Save Bitmap on button================================//
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the view is captured into MS_Utils.bits first, saveImage
                // then writes it and sets file, and only after a successful write is the path
                // passed to the preview screen.
                mainLayout.invalidate();
                getBitmapFromView(mainLayout);
                // saveImage returns false when nothing was written, for example when
                // mGalleryFolder was missing and file stayed null. The preview screen is then not
                // opened.
                if (!saveImage(MS_Utils.bits)) {
                    Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent in = new Intent(getApplicationContext(), MS_Display_image_collection.class);
                // file was set by the successful saveImage call just above, so it is not null
                // here.
                in.putExtra("image_path", file.toString());
                startActivity(in);
                Toast.makeText(getApplicationContext(),
                        "Image Saved in" + file, Toast.LENGTH_SHORT).show();
            }
        });
        // Tapping the theme area leaves the editor the same way the back button does.
        lin_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //******************** SeekBar *********************************************
        seekbar_font.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Nothing happens when tracking starts or stops; every intermediate value is applied
            // in onProgressChanged.
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            public void onStartTrackingTouch(SeekBar arg0) {
            }

            // setTextSize with a plain float uses scaled pixels, so progress 30 gives a 30sp
            // label. This also runs when the size panel calls setProgress, because the fromUser
            // argument is never checked.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean formUser) {
                pro = progress;
                if (b_flag == 0) {
                    Boyname.setTextSize(pro);
                } else if (b_flag == 1) {
                    txt_and.setTextSize(pro);
                } else if (b_flag == 2) {
                    Girlname.setTextSize(pro);
                } else if (b_flag == 3) {
                    Date.setTextSize(pro);
                } else if (b_flag == 4) {
                    Time.setTextSize(pro);
                } else if (b_flag == 5) {
                    Location.setTextSize(pro);
                } else if (b_flag == 6) {
                    Invit_title.setTextSize(pro);
                } else if (b_flag == 7) {
                    Wed_title.setTextSize(pro);
                }
            }
        });
        //======================================Single tap and dragging effect=========================================//
        Wed_title.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                // True only on the up event of a confirmed single tap. Down and move events fall
                // to the drag branch, where drag sets isMoving to false so that the later tap can
                // open the popup.
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 7;
                        String str = Wed_title.getText().toString();
                        // Opens the editor with the label's current text and anchors the popup to
                        // the touched view.
                        ShowActionPopup(str, edtextView);
                        // A short "single" toast appears each time the popup opens.
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Do dragging here
                    b_flag = 7;
                    // b_flag is set before dragging, so dragging a label alone also selects it for
                    // the toolbar.
                    drag(event, edtextView);
                }
                // Returning true consumes every event, which keeps the following move and up
                // events coming to this view.
                return true;
            }
        });
        // Same pattern for Invit_title, which stores index 6.
        Invit_title.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 6;
                        String str = Invit_title.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else
                {
                    //Do dragging here
                    b_flag = 6;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for Boyname, which stores index 0.
        Boyname.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true)
                    {
                    } else {
                        b_flag = 0;
                        String str = Boyname.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast
                                .makeText(getApplicationContext(), "single",
                                        Toast.LENGTH_SHORT).show();

                    }
                } else
                {
                    //Do dragging here
                    b_flag = 0;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for txt_and, which stores index 1.
        txt_and.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true)
                    {
                    } else {
                        b_flag = 1;
                        String str = txt_and.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast
                                .makeText(getApplicationContext(), "single",
                                        Toast.LENGTH_SHORT).show();

                    }
                } else {
                    //Do dragging here
                    b_flag = 1;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for Girlname, which stores index 2.
        Girlname.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 2;
                        String str = Girlname.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Do dragging here
                    b_flag = 2;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for Date, which stores index 3; this index also makes the popup show its
        // calendar icon.
        Date.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 3;
                        String str = Date.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Do dragging here
                    b_flag = 3;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for Time, which stores index 4; this index also makes the popup show its
        // clock icon.
        Time.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 4;
                        String str = Time.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Do dragging here
                    b_flag = 4;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        // Same pattern for Location, which stores index 5.
        Location.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View edtextView, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // single tap
                    if (isMoving == true) {
                    } else {
                        b_flag = 5;
                        String str = Location.getText().toString();
                        ShowActionPopup(str, edtextView);
                        Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Do dragging here
                    b_flag = 5;
                    drag(event, edtextView);
                }
                return true;
            }
        });
        //========================== Format Part =======================================//
        lin_format.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (format_flag == true) {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    // Every other icon is reset to its unpressed image, so only the open panel
                    // looks selected.
                    btn_format.setImageResource(R.drawable.format_pressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    // ****************** Flag false for another Label ****************************
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;
                    rel_format_line.setVisibility(View.VISIBLE);
                    format_flag = true;
                }
            }
        });
        // Alignment sets gravity on the label b_flag names, which moves the text within that
        // label's own bounds, not the label on the card.
        Left_align.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    Boyname.setGravity(Gravity.LEFT);
                } else if (b_flag == 1) {
                    txt_and.setGravity(Gravity.LEFT);
                } else if (b_flag == 2) {
                    Girlname.setGravity(Gravity.LEFT);
                } else if (b_flag == 3) {
                    Date.setGravity(Gravity.LEFT);
                } else if (b_flag == 4) {
                    Time.setGravity(Gravity.LEFT);
                } else if (b_flag == 5) {
                    Location.setGravity(Gravity.LEFT);
                } else if (b_flag == 6) {
                    Invit_title.setGravity(Gravity.LEFT);
                } else if (b_flag == 7) {
                    Wed_title.setGravity(Gravity.LEFT);
                }
            }
        });
        Right_align.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    Boyname.setGravity(Gravity.RIGHT);
                } else if (b_flag == 1) {
                    txt_and.setGravity(Gravity.RIGHT);
                } else if (b_flag == 2) {
                    Girlname.setGravity(Gravity.RIGHT);
                } else if (b_flag == 3) {
                    Date.setGravity(Gravity.RIGHT);
                } else if (b_flag == 4) {
                    Time.setGravity(Gravity.RIGHT);
                } else if (b_flag == 5) {
                    Location.setGravity(Gravity.RIGHT);
                } else if (b_flag == 6) {
                    Invit_title.setGravity(Gravity.RIGHT);
                } else if (b_flag == 7) {
                    Wed_title.setGravity(Gravity.RIGHT);
                }
            }
        });
        Center_align.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    Boyname.setGravity(Gravity.CENTER);
                } else if (b_flag == 1) {
                    txt_and.setGravity(Gravity.CENTER);
                } else if (b_flag == 2) {
                    Girlname.setGravity(Gravity.CENTER);
                } else if (b_flag == 3) {
                    Date.setGravity(Gravity.CENTER);
                } else if (b_flag == 4) {
                    Time.setGravity(Gravity.CENTER);
                } else if (b_flag == 5) {
                    Location.setGravity(Gravity.CENTER);
                } else if (b_flag == 6) {
                    Invit_title.setGravity(Gravity.CENTER);
                } else if (b_flag == 7) {
                    Wed_title.setGravity(Gravity.CENTER);
                }
            }
        });
        // setTypeface with a null typeface makes TextView use the default family in the given
        // style, so toggling bold replaces any font picked earlier. Bold and italic each set a
        // single style, so turning italic on after bold gives italic alone.
        Format_bold.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    if (bold_flag == true) {
                        Boyname.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Boyname.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 1) {
                    if (bold_flag == true) {
                        txt_and.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        txt_and.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 2) {
                    if (bold_flag == true) {
                        Girlname.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Girlname.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 3) {
                    if (bold_flag == true) {
                        Date.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Date.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 4) {
                    if (bold_flag == true) {
                        Time.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Time.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 5) {
                    if (bold_flag == true) {
                        Location.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Location.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 6) {
                    if (bold_flag == true) {
                        Invit_title.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Invit_title.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                } else if (b_flag == 7) {
                    if (bold_flag == true) {
                        Wed_title.setTypeface(null, Typeface.NORMAL);
                        bold_flag = false;
                    } else {
                        Wed_title.setTypeface(null, Typeface.BOLD);
                        bold_flag = true;
                    }
                }

            }
        });
        // Works like bold but with its own italic_flag. Turning italic off sets NORMAL, which also
        // drops bold.
        Format_italic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    if (italic_flag == true) {
                        Boyname.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Boyname.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 1) {
                    if (italic_flag == true) {
                        txt_and.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        txt_and.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 2) {
                    if (italic_flag == true) {
                        Girlname.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Girlname.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 3) {
                    if (italic_flag == true) {
                        Date.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Date.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 4) {
                    if (italic_flag == true) {
                        Time.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Time.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 5) {
                    if (italic_flag == true) {
                        Location.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Location.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 6) {
                    if (italic_flag == true) {
                        Invit_title.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Invit_title.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                } else if (b_flag == 7) {
                    if (italic_flag == true) {
                        Wed_title.setTypeface(null, Typeface.NORMAL);
                        italic_flag = false;
                    } else {
                        Wed_title.setTypeface(null, Typeface.ITALIC);
                        italic_flag = true;
                    }
                }
            }
        });
        // Delegates to underline(), which keeps one underline_flag for all labels.
        Format_underline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    underline(Boyname);
                } else if (b_flag == 1) {
                    underline(txt_and);
                } else if (b_flag == 2) {
                    underline(Girlname);
                } else if (b_flag == 3) {
                    underline(Date);
                } else if (b_flag == 4) {
                    underline(Time);
                } else if (b_flag == 5) {
                    underline(Location);
                } else if (b_flag == 6) {
                    underline(Invit_title);
                } else if (b_flag == 7) {
                    underline(Wed_title);
                }
            }
        });
        // Delegates to strike(), which keeps one strike_flag for all labels.
        Format_scretch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (b_flag == 0) {
                    strike(Boyname);
                } else if (b_flag == 1) {
                    strike(txt_and);
                } else if (b_flag == 2) {
                    strike(Girlname);
                } else if (b_flag == 3) {
                    strike(Date);
                } else if (b_flag == 4) {
                    strike(Time);
                } else if (b_flag == 5) {
                    strike(Location);
                } else if (b_flag == 6) {
                    strike(Invit_title);
                } else if (b_flag == 7) {
                    strike(Wed_title);
                }
            }
        });
//=============== =======================Font size==========================//
        lin_fonsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press closes only the size list and the shared container.
                if (size_flag == true) {
                    size_flag = false;
                    relative_format.setVisibility(View.GONE);
                    rel_font_size.setVisibility(View.GONE);
                    btn_size.setImageResource(R.drawable.size_unpress);
                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_press);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_font_size.setVisibility(View.VISIBLE);
                    size_flag = true;
                    //********** Flag set false for another label************************//
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    //=======================================================//
                    if (b_flag == 0) {
                        // getTextSize returns pixels, while the seek bar feeds setTextSize in
                        // scaled pixels, so the pixels are divided by the scaled density. For
                        // example, a 24sp label at density 2 is 48px, which gives progress 24, and
                        // reapplying 24sp leaves it unchanged.
                        pro = (int) (Boyname.getTextSize());
                    } else if (b_flag == 1) {
                        pro = (int) (txt_and.getTextSize());
                    } else if (b_flag == 2) {
                        pro = (int) (Girlname.getTextSize());
                    } else if (b_flag == 3) {
                        pro = (int) (Date.getTextSize());
                    } else if (b_flag == 4) {
                        pro = (int) (Time.getTextSize());
                    } else if (b_flag == 5) {
                        pro = (int) (Location.getTextSize());
                    } else if (b_flag == 6) {
                        pro = (int) (Invit_title.getTextSize());
                    } else if (b_flag == 7) {
                        pro = (int) (Wed_title.getTextSize());
                    }
                    // setProgress calls onProgressChanged, which applies the same size in sp to
                    // the label again. A value above the seek bar's maximum is clamped to that
                    // maximum first.
                    seekbar_font.setProgress(Math.round(pro / getResources().getDisplayMetrics().scaledDensity));
                }
            }
        });
//=============== =======================Font set==========================//
        lin_font.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (font_flag == true) {
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_pressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;
                    //**************** font list **************************************//
                    rel_font_list.setVisibility(View.VISIBLE);
                    AssetManager assetManager = getAssets();
                    try {
                        // If listing fails, fonts keeps its previous value, which is null before
                        // the first success; the adapter below is built either way.
                        fonts = assetManager.list("font");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MS_FontStyleAdapter fontStyleAdapter = new MS_FontStyleAdapter(fonts, MS_Redymade_card.this);
                    ho_font_list.setAdapter(fontStyleAdapter);
                    font_flag = true;
                }
            }
        });
        //=============== =======================Font select==========================//
        ho_font_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View clickedView, final int position, long id) {
                // Position 0 uses the system "sans-serif-medium" family, so the file at fonts[0]
                // is never loaded. Other positions load "font/" plus the file name at that
                // position.
                if (position == 0) {
                    if (b_flag == 0) {
                        Boyname.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 1) {
                        txt_and.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 2) {
                        Girlname.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 3) {
                        Date.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 4) {
                        Time.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 5) {
                        Location.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 6) {
                        Invit_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    } else if (b_flag == 7) {
                        Wed_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    }
                } else {
                    // The loaded typeface is also kept in the static MS_Utils.font_style.
                    MS_Utils.font_style = Typeface.createFromAsset(getAssets(), "font/" + fonts[position]);
                    if (b_flag == 0) {
                        Boyname.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 1) {
                        txt_and.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 2) {
                        Girlname.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 3) {
                        Date.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 4) {
                        Time.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 5) {
                        Location.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 6) {
                        Invit_title.setTypeface(MS_Utils.font_style);
                    } else if (b_flag == 7) {
                        Wed_title.setTypeface(MS_Utils.font_style);
                    }
                }
            }
        });
//=============== =======================Font color==========================//
        ho_color_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View clickedView, final int position, long id) {

                // The color is taken by position from Color_code, not from the image file shown at
                // that position, so both lists must be in the same order.
                int color = color_code[position];
                if (b_flag == 0) {
                    // The paint shader is cleared first because a Paint with a shader draws with
                    // the shader and ignores the text color. Without this, a label that had a
                    // shader would keep its pattern.
                    Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Boyname.getPaint().setShader(null);
                    Boyname.setTextColor(color);
                } else if (b_flag == 1) {
                    txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    txt_and.getPaint().setShader(null);
                    txt_and.setTextColor(color);
                } else if (b_flag == 2) {
                    Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Girlname.getPaint().setShader(null);
                    Girlname.setTextColor(color);
                } else if (b_flag == 3) {
                    Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Date.getPaint().setShader(null);
                    Date.setTextColor(color);
                } else if (b_flag == 4) {
                    Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Time.getPaint().setShader(null);
                    Time.setTextColor(color);
                } else if (b_flag == 5) {
                    Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Location.getPaint().setShader(null);
                    Location.setTextColor(color);
                } else if (b_flag == 6) {
                    Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Invit_title.getPaint().setShader(null);
                    Invit_title.setTextColor(color);
                } else if (b_flag == 7) {
                    Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    Wed_title.getPaint().setShader(null);
                    Wed_title.setTextColor(color);
                }


            }
        });
        //=============== =======================Color set==========================//
        lin_color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (colorbar_flag == true) {
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_pressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;
                    //************** color bar ****************************//
                    rel_color_list.setVisibility(View.VISIBLE);
                    AssetManager assetManager = getAssets();
                    try {
                        Colors = assetManager.list("Color_pick");
                        // Records which asset folder the image adapter is showing; the shader
                        // panel sets the same field to "shader_img" before building its own
                        // adapter.
                        MS_Utils.asst_color_shader = "Color_pick";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Loaded each time the panel opens, before any item can be tapped, so the
                    // click handler always has it.
                    color_code = getResources().getIntArray(R.array.Color_code);
                    MS_Color_ImageAdapter colorAdapter = new MS_Color_ImageAdapter(
                            MS_Redymade_card.this, Colors);
                    ho_color_list.setAdapter(colorAdapter);
                    colorbar_flag = true;
                }
            }
        });
        // Opens a free color dialog for the text color of the selected label.
        btn_color_picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog starts at the last chosen color, which is 0 until a color has been
                // chosen.
                MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color, true,
                        new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {
                            public void onOk(MS_AmbilWarnaDialog dialog, int color) {
                                // Stores the choice so the next dialog opens at it, including the
                                // shadow color dialog.
                                MS_Redymade_card.this.color = color;
                                if (b_flag == 0) {
                                    Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Boyname.getPaint().setShader(null);
                                    Boyname.setTextColor(color);
                                } else if (b_flag == 1) {
                                    txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    txt_and.getPaint().setShader(null);
                                    txt_and.setTextColor(color);
                                } else if (b_flag == 2) {
                                    Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Girlname.getPaint().setShader(null);
                                    Girlname.setTextColor(color);
                                } else if (b_flag == 3) {
                                    Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Date.getPaint().setShader(null);
                                    Date.setTextColor(color);
                                } else if (b_flag == 4) {
                                    Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Time.getPaint().setShader(null);
                                    Time.setTextColor(color);
                                } else if (b_flag == 5) {
                                    Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Location.getPaint().setShader(null);
                                    Location.setTextColor(color);
                                } else if (b_flag == 6) {
                                    Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Invit_title.getPaint().setShader(null);
                                    Invit_title.setTextColor(color);
                                } else if (b_flag == 7) {
                                    Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    Wed_title.getPaint().setShader(null);
                                    Wed_title.setTextColor(color);
                                }
                            }

                            public void onCancel(MS_AmbilWarnaDialog dialog) {
                            }
                        });
                dialog.show();
            }
        });
//********************Pixcel Color picker *************************************************
        btn_image_picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MS_Redymade_card.this,
                        MS_Pixcel_color.class);
                startActivityForResult(intent, IMAGE_PICKER_CODE);
            }
        });
//=============== =======================Shadow set==========================//
        lin_shadow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (shadow_flag == true) {
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_pressed);
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;
                    //************** shadow list ****************************//
                    rel_shadow_list.setVisibility(View.VISIBLE);
                    shadow_flag = true;
                    // The adapter is built from shadow_no, so list positions match the offset
                    // table used in the click handler.
                    MS_Shadow_StyleAdapter Shadow_Adapter = new MS_Shadow_StyleAdapter(
                            shadow_no,
                            MS_Redymade_card.this);
                    ho_shadow_list.setAdapter(Shadow_Adapter);
                }
            }
        });
        // Applies a shadow to the label b_flag names.
        ho_shadow_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View clickedView, final int position, long id) {
                // Position 0 gives a 1.5 blur with no offset in the current shadow color. When no
                // color has been chosen, color_shadwo is 0, which is a fully transparent color.
                if (position == 0) {
                    if (b_flag == 0) {
                        Boyname.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 1) {
                        txt_and.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 2) {
                        Girlname.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 3) {
                        Date.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 4) {
                        Time.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 5) {
                        Location.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 6) {
                        Invit_title.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    } else if (b_flag == 7) {
                        Wed_title.setShadowLayer(1.5f, 0, 0, color_shadwo);
                    }
                } else {
                    // For example, position 3 gives shadow_no[3] = 8, so set_shadow draws the
                    // shadow 8 pixels right and 8 pixels down.
                    shadow_num = shadow_no[position];
                    // If no shadow color has been chosen yet, the default parsed here is used and
                    // kept for later picks, so the first offset shadow is visible.
                    if (color_shadwo == 0) {
                        color_shadwo = Color.parseColor("#585858");
                    }
                    if (b_flag == 0) {
                        set_shadow(Boyname);
                    } else if (b_flag == 1) {
                        set_shadow(txt_and);
                    } else if (b_flag == 2) {
                        set_shadow(Girlname);
                    } else if (b_flag == 3) {
                        set_shadow(Date);
                    } else if (b_flag == 4) {
                        set_shadow(Time);
                    } else if (b_flag == 5) {
                        set_shadow(Location);
                    } else if (b_flag == 6) {
                        set_shadow(Invit_title);
                    } else if (b_flag == 7) {
                        set_shadow(Wed_title);
                    }
                }
            }
        });
        //**********************shadow color set *******************************//
        btn_shadow_color_picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color, true,
                        new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {
                            public void onOk(MS_AmbilWarnaDialog dialog, int color) {
                                MS_Redymade_card.this.color = color;
                                // The new color is applied with the current shadow_num. That value
                                // is 0 until an offset is picked, which gives a blurred shadow
                                // with no offset.
                                color_shadwo = color;
                                if (b_flag == 0) {
                                    set_shadow(Boyname);
                                } else if (b_flag == 1) {
                                    set_shadow(txt_and);
                                } else if (b_flag == 2) {
                                    set_shadow(Girlname);
                                } else if (b_flag == 3) {
                                    set_shadow(Date);
                                } else if (b_flag == 4) {
                                    set_shadow(Time);
                                } else if (b_flag == 5) {
                                    set_shadow(Location);
                                } else if (b_flag == 6) {
                                    set_shadow(Invit_title);
                                } else if (b_flag == 7) {
                                    set_shadow(Wed_title);
                                }
                            }

                            public void onCancel(MS_AmbilWarnaDialog dialog) {
                            }
                        });
                dialog.show();
            }
        });
//=============== =======================Shader set==========================//
        lin_shader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (shader_flag == true) {
                    btn_shader.setImageResource(R.drawable.shader_unpressed);
                    rel_shader_list.setVisibility(View.GONE);
                    shader_flag = false;
                    relative_format.setVisibility(View.GONE);
                } else {
                    btn_format.setImageResource(R.drawable.format_unpressed);
                    btn_font.setImageResource(R.drawable.font_unpressed);
                    btn_color.setImageResource(R.drawable.color_unpressed);
                    btn_shadow.setImageResource(R.drawable.shadow_unpressed);
                    btn_shader.setImageResource(R.drawable.shader_pressed);
                    btn_size.setImageResource(R.drawable.size_unpress);
                    relative_format.setVisibility(View.VISIBLE);
                    rel_format_line.setVisibility(View.GONE);
                    format_flag = false;
                    rel_color_list.setVisibility(View.GONE);
                    colorbar_flag = false;
                    rel_font_list.setVisibility(View.GONE);
                    font_flag = false;
                    rel_shadow_list.setVisibility(View.GONE);
                    shadow_flag = false;
                    rel_font_size.setVisibility(View.GONE);
                    size_flag = false;
                    //*************************** shader ******************************//
                    rel_shader_list.setVisibility(View.VISIBLE);
                    AssetManager assetManager = getAssets();
                    try {
                        // Fills Shader_img, which the shader list's click handler indexes by
                        // position.
                        Shader_img = assetManager.list("shader_img");
                        MS_Utils.asst_color_shader = "shader_img";
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MS_Color_ImageAdapter colorAdapter = new MS_Color_ImageAdapter(
                            MS_Redymade_card.this, Shader_img);
                    ho_shader_list.setAdapter(colorAdapter);
                    shader_flag = true;
                }

            }
        });

        // Fills the selected label's text with a tiled image, or removes the fill.
        ho_shader_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View clickedView, final int position, long id) {
                // Position 0 removes the shader and sets the text to a fixed color parsed from the
                // literal.
                if (position == 0) {
                    if (b_flag == 0) {
                        Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Boyname.getPaint().setShader(null);
                        Boyname.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 1) {
                        txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        txt_and.getPaint().setShader(null);
                        txt_and.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 2) {
                        Girlname.getPaint().setShader(null);
                        Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Girlname.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 3) {
                        Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Date.getPaint().setShader(null);
                        Date.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 4) {
                        Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Time.getPaint().setShader(null);
                        Time.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 5) {
                        Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Location.getPaint().setShader(null);
                        Location.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 6) {
                        Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Invit_title.getPaint().setShader(null);
                        Invit_title.setTextColor(Color.parseColor("#72706b"));
                    } else if (b_flag == 7) {
                        Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Wed_title.getPaint().setShader(null);
                        Wed_title.setTextColor(Color.parseColor("#72706b"));
                    }
                } else {
                    try {
                        InputStream bstr;
                        // Each pick decodes the asset again, and the stream is closed before the
                        // bitmap is used.
                        bstr = getAssets().open(
                                "shader_img/" + Shader_img[position]);
                        bitmap = BitmapFactory.decodeStream(bstr);
                        bstr.close();
                        if (b_flag == 0) {
                            // REPEAT in both directions tiles the image across the text starting
                            // at the view's origin, so a small pattern covers a label of any size.
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Boyname.getPaint().setShader(shader);
                        } else if (b_flag == 1) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            txt_and.getPaint().setShader(shader);
                        } else if (b_flag == 2) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Girlname.getPaint().setShader(shader);
                        } else if (b_flag == 3) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Date.getPaint().setShader(shader);
                        } else if (b_flag == 4) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Time.getPaint().setShader(shader);
                        } else if (b_flag == 5) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Location.getPaint().setShader(shader);
                        } else if (b_flag == 6) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Invit_title.getPaint().setShader(shader);
                        } else if (b_flag == 7) {
                            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            Wed_title.getPaint().setShader(shader);
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
        //==========================Back button set with layout================================//
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the editor through onBackPressed.
                onBackPressed();
            }
        });
        // Runs the background load a second time, after all listeners are attached. Each run shows
        // its own progress dialog, which cannot be cancelled, and applies the theme fonts to all
        // eight labels.
        MaskingImage();
    }

    // **********************Color pick value**************************************************//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives the color picked in MS_Pixcel_color and applies it the same way as the color
        // list does.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, changes nothing.
        if (requestCode == IMAGE_PICKER_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra yields 0, which as a color is fully transparent.
            int color_code = data.getIntExtra("color_code", 0);
            if (b_flag == 0) {
                Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Boyname.getPaint().setShader(null);
                Boyname.setTextColor(color_code);
            } else if (b_flag == 1) {
                txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                txt_and.getPaint().setShader(null);
                txt_and.setTextColor(color_code);
            } else if (b_flag == 2) {
                Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Girlname.getPaint().setShader(null);
                Girlname.setTextColor(color_code);
            } else if (b_flag == 3) {
                Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Date.getPaint().setShader(null);
                Date.setTextColor(color_code);
            } else if (b_flag == 4) {
                Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Time.getPaint().setShader(null);
                Time.setTextColor(color_code);
            } else if (b_flag == 5) {
                Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Location.getPaint().setShader(null);
                Location.setTextColor(color_code);
            } else if (b_flag == 6) {
                Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Invit_title.getPaint().setShader(null);
                Invit_title.setTextColor(color_code);
            } else if (b_flag == 7) {
                Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Wed_title.getPaint().setShader(null);
                Wed_title.setTextColor(color_code);
            }
        }
    }

    //**************************Calender set *************************************//
    @Override
    protected Dialog onCreateDialog(int id) {
        // Activity keeps the dialog returned here and reuses it for later showDialog calls with
        // the same id, so mYear, mMonth and mDay seed only the first showing.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
                        mDay);
        }
        // Any other id gets no dialog.
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new
            DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // The chosen date is kept so the fields match the last pick.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    // Writes day/month/year into the popup's edit field, adding 1 because
                    // monthOfYear counts from 0. The Date label changes only when Done is pressed.
                    edText.setText(new StringBuilder().append((mDay)).append("/").append((mMonth + 1)).append("/").append(mYear));
                }
            };

    // /**********************Clock set *************************************************//
    public void clock_show() {
        // Opens a time picker at the current time and writes the chosen time into the popup's edit
        // field.
        calendar = Calendar.getInstance();
        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
        CalendarMinute = calendar.get(Calendar.MINUTE);
        // The last argument, false, selects the 12-hour picker; the listener still receives a
        // 24-hour value and converts it.
        timepickerdialog = new TimePickerDialog(MS_Redymade_card.this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Converts to a 12-hour clock: 0 becomes 12 AM, 12 stays as 12 PM, 13 to
                        // 23 lose 12 and get PM, and 1 to 11 stay AM. For example, hour 18 with
                        // minute 5 becomes "06:05 PM", with both parts padded to two digits.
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
                        // Set Current Time
                        edText.setText(new StringBuilder()
                                .append(String.format("%02d", hourOfDay))
                                .append(":").append(String.format("%02d", minute)).append(" ").append(format));
                    }
                }, CalendarHour, CalendarMinute, false);
        // As with the date, the Time label changes only when Done is pressed.
        timepickerdialog.show();
    }

    //************************** Show popup text*******************************//

    private void ShowActionPopup(String str, View edtextView) {
        // Inflates a new edit view on every call and points the edText, btnDone, lin_pop and icon
        // fields at it. The date and time listeners therefore always write into the popup that is
        // open at the time.
        View viewAddtext = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ms_popup_addtext, null);
        lin_pop = (LinearLayout) viewAddtext.findViewById(R.id.lin_pop);
        btnDone = (ImageView) viewAddtext.findViewById(R.id.btndone);
        edText = (EditText) viewAddtext.findViewById(R.id.ed_text);
        calender_img = (ImageView) viewAddtext.findViewById(R.id.cal_img);
        clock_img = (ImageView) viewAddtext.findViewById(R.id.clock_img);
        if (MS_Utils.theme_color != null) {
            lin_pop.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

        }
        // The calendar icon shows only for Date and the clock icon only for Time. Both write into
        // edText, not into the label.
        if (b_flag == 3) {
            calender_img.setVisibility(View.VISIBLE);
        } else {
            calender_img.setVisibility(View.GONE);
        }
        if (b_flag == 4) {
            clock_img.setVisibility(View.VISIBLE);
        } else {
            clock_img.setVisibility(View.GONE);
        }
        calender_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        clock_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clock_show();
            }
        });
        // The field starts with the label's current text, so Done with no edits writes the same
        // text back.
        edText.setText(str);
        // The window is full width and 125 pixels high. It is focusable, so the EditText can take
        // keyboard input.
        popupEditText = new PopupWindow(viewAddtext,
                LinearLayout.LayoutParams.MATCH_PARENT,
                125, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable together with setOutsideTouchable lets a touch outside the window
        // dismiss it without pressing Done.
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(viewAddtext);

        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        popupEditText.setTouchable(true);
        // INPUT_METHOD_NEEDED keeps the window usable with the keyboard open, and
        // SOFT_INPUT_ADJUST_RESIZE above resizes it around the keyboard.
        popupEditText.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Shown at the bottom of the window that holds the touched label.
        popupEditText.showAtLocation(edtextView, Gravity.BOTTOM, 0, 0);
        try {
            // When the edit field gains focus the keyboard is forced open; when it loses focus the
            // keyboard is hidden.
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
        } catch (Exception e) {

        }
        // Requesting focus triggers the listener above and so opens the keyboard.
        edText.requestFocus();
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = edText.getText().toString();
                // An empty entry leaves the label unchanged but still closes the popup.
                if (!(text.equals(""))) {
                    if (b_flag == 0) {
                        Boyname.setText(text);
                    } else if (b_flag == 1) {
                        txt_and.setText(text);
                    } else if (b_flag == 2) {
                        Girlname.setText(text);
                    } else if (b_flag == 3) {
                        Date.setText(text);
                    } else if (b_flag == 4) {
                        Time.setText(text);
                    } else if (b_flag == 5) {
                        Location.setText(text);
                    } else if (b_flag == 6) {
                        Invit_title.setText(text);
                    } else if (b_flag == 7) {
                        Wed_title.setText(text);
                    }
                }
                // Focus is cleared and the keyboard hidden before dismissing, so the keyboard does
                // not stay open over the card.
                edText.clearFocus();
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });
        // Right after showAtLocation the popup normally reports that it is showing, so this hides
        // the keyboard only when showing failed.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
        }
    }

    //**************************Theme image and fonts from asset folder**************************//
    private void MaskingImage() {
        // Loads the theme image again in the background, scaled without filtering, and reads the
        // per-theme font assignments from MS_TextDimention.models at the same Theme_pos. The image
        // and the fonts are then applied on the UI thread in onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            // Progress dialog that cannot be cancelled, covering the load. It is dismissed at the
            // end of onPostExecute even if applying fonts fails.
            ProgressDialog pd;
            // A local bitmap that hides the activity's bmp field; only this task's copy reaches
            // Card_img.
            Bitmap bmp = null;

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background step, so the dialog is up before
                // loading starts.
                pd = new ProgressDialog(MS_Redymade_card.this);
                pd.setMessage("Loading...");
                pd.setCanceledOnTouchOutside(false);
                pd.setCancelable(false);
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String[] themeFiles = getAssets().list("Theme_img");
                    bmp = BitmapFactory.decodeStream(getApplicationContext().getAssets().open("Theme_img/" + (themeFiles[Theme_pos])));
                    // Same scaling as in onCreate, but with filtering off.
                    bmp = Bitmap.createScaledBitmap(bmp, (w * bmp.getWidth()) / 720, (h * bmp.getHeight()) / 1280, false);
                    MS_Utils.send_bitmap = bmp;
                    // The MS_TextDimention constructor runs before its static models list is read.
                    // The list is then indexed by the same Theme_pos as the image.
                    new MS_TextDimention();
                    // Exceptions in this step, such as a bad index, are swallowed and leave bmp or
                    // model null.
                    model = MS_TextDimention.models.get(Theme_pos);
                } catch (Exception e) {
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void result) {
                // Runs on the UI thread, so the views can be changed here. A null bmp clears the
                // image.
                Card_img.setImageBitmap(bmp);
                try {
                    // font1 to font8 are asset paths for the labels in b_flag order, font1 for
                    // Boyname through font8 for Wed_title. A null path falls back to
                    // "font/font_05.ttf".
                    if(model.font1!=null)
                    {
                        Typeface tf1 = Typeface.createFromAsset(getAssets(), model.font1);
                        Boyname.setTypeface(tf1);
                    }else
                    {
                        Typeface tf1 = Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Boyname.setTypeface(tf1);
                    }

                    if(model.font2!=null)
                    {
                        Typeface tf2 = Typeface.createFromAsset(getAssets(), model.font2);
                        txt_and.setTypeface(tf2);
                    }else
                    {
                        Typeface tf2= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        txt_and.setTypeface(tf2);
                    }

                    if(model.font3!=null)
                    {
                        Typeface tf3 = Typeface.createFromAsset(getAssets(), model.font3);
                        Girlname.setTypeface(tf3);
                    }else
                    {
                        Typeface tf3= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Girlname.setTypeface(tf3);
                    }

                    if(model.font4!=null)
                    {
                        Typeface tf4 = Typeface.createFromAsset(getAssets(), model.font4);
                        Date.setTypeface(tf4);
                    }else
                    {
                        Typeface tf4= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Date.setTypeface(tf4);
                    }
                    if(model.font5!=null)
                    {
                        Typeface tf5 = Typeface.createFromAsset(getAssets(), model.font5);
                        Time.setTypeface(tf5);
                    }else
                    {
                        Typeface tf5= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Time.setTypeface(tf5);
                    }
                    if(model.font6!=null)
                    {
                        Typeface tf6 = Typeface.createFromAsset(getAssets(), model.font6);
                        Location.setTypeface(tf6);
                    }else
                    {
                        Typeface tf6= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Location.setTypeface(tf6);
                    }
                    if(model.font7!=null)
                    {
                        Typeface tf7 = Typeface.createFromAsset(getAssets(), model.font7);
                        Invit_title.setTypeface(tf7);
                    }else
                    {
                        Typeface tf7= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Invit_title.setTypeface(tf7);
                    }
                    if(model.font8!=null)
                    {
                        Typeface tf8 = Typeface.createFromAsset(getAssets(), model.font8);
                        Wed_title.setTypeface(tf8);
                    }else
                    {
                        Typeface tf8= Typeface.createFromAsset(getAssets(), "font/font_05.ttf");
                        Wed_title.setTypeface(tf8);
                    }
                }
                catch (Exception e)
                {

                }
                // Reached after the catch as well, so the dialog always closes. If model is null,
                // the first field access throws and no label font changes.
                pd.dismiss();
            }
        }.execute();
    }

    ////=========================================Touch And Drag Here=====================================////
    private int xDelta;
    private int yDelta;
    /**
     * The tap branches open the popup only when this is false. drag sets it false on down, move
     * and up, and nothing sets it back to true.
     */
    boolean isMoving = true;

    @SuppressLint("NewApi")
    @TargetApi(12)
    public void drag(MotionEvent event, View v) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
                .getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoving = false;
                // The offset keeps the finger's grip point fixed on the label. For example, a
                // label at x 100 grabbed at raw x 250 gives dX = -150, and moving the finger to
                // raw x 300 places the label at 150.
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;
            // The label stays wherever the last move put it; nothing snaps it back or keeps it
            // within the card.
            case MotionEvent.ACTION_UP:
                isMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = false;
                // A zero-duration animation moves the view at once by setting its translation, so
                // its layout params stay unchanged.
                v.animate()
                        .x(event.getRawX() + dX)
                        .y(event.getRawY() + dY)
                        .setDuration(0)
                        .start();
                break;
        }
    }
    /*********************
     * single tap detection
     *******************/
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true here makes GestureDetector.onTouchEvent return true on the up event of a
         * single tap. onDown keeps the default false, so down events go to the drag branch.
         */
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /********************back pressed function***************************************************/
    @Override
    public void onBackPressed() {
        // Reached from the Back button, the theme area and the system back key.
        super.onBackPressed();
        finish();
    }

    /************************
     * set text transform font
     *********************************************/
    public void strike(TextView textView) {
        // When on, rebuilds the text as a plain SpannableString with no spans, which removes both
        // strike and underline spans. It also resets the typeface to the default family in NORMAL
        // style.
        if (strike_flag == true) {
            String udata = textView.getText().toString();
            SpannableString content = new SpannableString(udata);
            textView.setText(content);
            textView.setTypeface(null, Typeface.NORMAL);
            strike_flag = false;
        } else {
            String udata = textView.getText().toString();
            final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            // BufferType.SPANNABLE makes getText return a Spannable, so the cast and setSpan act
            // on the displayed text. The span covers the whole text.
            textView.setText(udata, TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) textView.getText();
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, udata.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            strike_flag = true;
        }
    }

    /**********************
     * Underline for view
     *******************************/
    public void underline(TextView textview) {
        // Turning off removes all spans and the style, as in strike().
        if (underline_flag == true) {
            String udata = textview.getText().toString();
            SpannableString content = new SpannableString(udata);
            textview.setText(content);
            textview.setTypeface(null, Typeface.NORMAL);
            underline_flag = false;
        } else {
            String udata = textview.getText().toString();
            SpannableString content = new SpannableString(udata);
            // The underline covers the full text. The new SpannableString is built from the plain
            // string, so setText also drops any strike span the label had.
            content.setSpan(new UnderlineSpan(), 0, udata.length(), 0);
            textview.setText(content);
            underline_flag = true;
        }
    }

    /**********************
     * set shadow layer for view
     *******************************/
    public void set_shadow(TextView textview) {
        // The shared shadow_num is used for both the x and y offsets, so a shadow falls down and
        // to the right, or has no offset when the value is 0. The blur radius is fixed at 1.5.
        textview.setShadowLayer(1.5f, shadow_num, shadow_num, color_shadwo);

    }

    /*******************Capture card view **************************************************************/
    private ViewGroup mainLayout;

    /**
     * Draws the view's background, or white when it has none, and then the view itself into a new
     * ARGB_8888 bitmap of the view's size. The result goes to MS_Utils.bits instead of being
     * returned. The view must already be laid out, because a zero width or height makes
     * createBitmap throw.
     */
    public void getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // With no background, white fills the bitmap first, so transparent areas come out white in
        // the saved JPEG.
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        MS_Utils.bits = returnedBitmap;
    }

    //**************save Image on Folder*****************//
    private File createFolders() {
        // Returns a folder named after the app on external storage, or the storage root itself
        // when that folder neither exists nor can be created.
        File baseDir;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getExternalStorageDirectory();
        }
        if (baseDir == null) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            File appFolder = new File(baseDir, applicationName);
            // mkdirs runs only when the folder is missing; an existing folder is used as it is.
            if (!(appFolder.exists()) && !(appFolder.mkdirs())) {
                baseDir = Environment.getExternalStorageDirectory();
            } else {
                baseDir = appFolder;
            }
        }
        return baseDir;
    }

    private boolean saveImage(Bitmap selectedImage) {
        // Cleared first so that, without a usable folder, file stays null. FileOutputStream then
        // throws NullPointerException below and the method returns false.
        file = null;

        //************Create on folders************//
        if (mGalleryFolder != null && mGalleryFolder.exists()) {
            //create image name here//
            Calendar now = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
            String formattedDate = df.format(now.getTime());
            // The name carries the current time to the second. Two saves within the same second
            // get the same name, and the later write replaces the earlier file.
            file = new File(mGalleryFolder, "Wedding_card" + "_" + formattedDate + ".jpg");
        }
//*********scalling images*************//
        try {
            // The capture is stretched to a fixed 950 by 1380 pixels, with filtering, whatever its
            // own size.
            Bitmap selectedImg = Bitmap.createScaledBitmap(selectedImage, 950, 1380, true);
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            try {
                // Written as JPEG at quality 80. The finally block closes the stream even if
                // compress or flush throws.
                selectedImg.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // ******add paths on folder************************//
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether a missing folder or a write error, is reported only by the
            // false return; the caller then shows "Image not saved".
            return false;
        }
    }
}
