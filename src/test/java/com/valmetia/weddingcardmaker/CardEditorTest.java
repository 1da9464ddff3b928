/*
 * Drives the card editor the way a user reaches it, through the main menu, the profile form and
 * the theme grid, then works its labels and tool panels with clicks, touches and dialogs. Each
 * test builds its own editor with openEditor and checks the result on a TextView or on the saved
 * file. The helpers press through the editor's static edit popup, the horizontal tool lists and
 * the colour picker dialog, and they run the pixel picker and feed its result back. Native
 * graphics mode makes bitmap decoding, shaders and JPEG output real.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorTest {

    /** Make card with a full form, then the given theme. */
    private MS_Redymade_card openEditor(int theme) {
        MS_MainActivity main = Screens.start();
        // Robolectric gives each test fresh app data, so this is the only saved profile. It is the
        // one loadProfile(0) fills the form from, and its fields reappear on the editor's labels.
        new MS_DatabaseHelper(main).insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        main.findViewById(R.id.btn_card).performClick();
        MS_New_Card form = Screens.follow(main, MS_New_Card.class);
        form.loadProfile(0);
        form.findViewById(R.id.btn_add).performClick();
        MS_Select_theme themes = Screens.follow(form, MS_Select_theme.class);
        GridView grid = (GridView) themes.findViewById(R.id.grid);
        // The theme index serves as grid child, position and id alike, and the editor receives the
        // position as its theme_pos extra.
        grid.performItemClick(grid.getChildAt(theme), theme, theme);
        return Screens.follow(themes, MS_Redymade_card.class);
    }

    private static String text(MS_Redymade_card card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** A tap on the label, then Done: the label is selected and keeps its text. */
    private static TextView select(MS_Redymade_card card, int id) {
        TextView label = (TextView) card.findViewById(id);
        // A down and an up at the same point, with no move between them, count as a tap. A tap
        // opens the edit popup instead of dragging the label.
        Screens.touch(label, MotionEvent.ACTION_DOWN, 5, 5);
        Screens.touch(label, MotionEvent.ACTION_UP, 5, 5);
        // Done closes the popup, and the label stays selected for the tool panels that follow.
        MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.btndone).performClick();
        return label;
    }

    /** Opens a tool panel and taps the entry at position in its list. */
    private static void tapItem(MS_Redymade_card card, int list, int position) {
        // In MS_HorizontalListView the scroll view's only child is the row layout. Clicking a row
        // child reports that child's index as the position to the item click listener.
        ViewGroup row = (ViewGroup) ((ViewGroup) card.findViewById(list)).getChildAt(0);
        row.getChildAt(position).performClick();
    }

    /** Sets the colour picker dialog's bars to the channels of color, then taps OK. */
    private static void pickColour(int color) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom view holds the picker's vertical layout with the preview first, so the bars
        // are children 1 and up.
        ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // Child i takes the byte at shift 32 - 8*i, which lines up with alpha, red, green and blue
        // for the four bars a picker with alpha support shows. For 0xff2050c0 that sets 0xff,
        // 0x20, 0x50 and 0xc0. Each setProgress updates the dialog's colour through its change
        // listener.
        for (int i = 1; i < bars.getChildCount(); i++) {
            ((SeekBar) bars.getChildAt(i)).setProgress((color >>> (32 - 8 * i)) & 0xff);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Opens the image picker, touches the card at x, y, taps Done and hands the result back. */
    private static void pickFromCard(MS_Redymade_card card, float x, float y) {
        card.findViewById(R.id.btn_image_picker).performClick();
        MS_Pixcel_color picker = Screens.follow(card, MS_Pixcel_color.class);
        View image = picker.findViewById(R.id.img_picker);
        Screens.touch(image, MotionEvent.ACTION_DOWN, x, y);
        Screens.touch(image, MotionEvent.ACTION_UP, x, y);
        picker.findViewById(R.id.btn_done).performClick();
        // Robolectric does not return a finished activity's result to its caller by itself. The
        // picker's result code and intent are therefore handed to the editor directly, as if the
        // picker had been started for a result.
        shadowOf(card).receiveResult(new Intent(card, MS_Pixcel_color.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theEditorShowsTheThemeAndTheFormInTheThemeFontsAndATapOrADragMovesOrEditsALabel() throws Exception {
        // the theme is loaded in the background while the editor's window is showing
        List<Runnable> background = new ArrayList<>();
        // Paused-looper AsyncTasks are queued into this list instead of being run, so the test
        // decides when the theme load happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        MS_Redymade_card card = openEditor(2);
        // get(0) is the first task queued, the theme load. Running it on its own thread keeps it
        // off the main thread, and join waits for it before the main thread is idled.
        Thread worker = new Thread(background.get(0));
        worker.start();
        worker.join();
        Screens.idle();

        assertNotNull(((ImageView) card.findViewById(R.id.card_img)).getDrawable());
        assertEquals("Ravi", text(card, R.id.boyname));
        assertEquals("and", text(card, R.id.txt_and));
        assertEquals("Meera", text(card, R.id.girlname));
        assertEquals("06:30 PM", text(card, R.id.time));
        assertEquals("Save the date", text(card, R.id.wed_title));
        assertEquals("Pune", text(card, R.id.location));
        TextView date = (TextView) card.findViewById(R.id.date);
        // A new TextView carries the default typeface, so a different object on the date label
        // shows that a theme font was applied.
        assertNotSame(new TextView(card).getTypeface(), date.getTypeface());

        Screens.touch(date, MotionEvent.ACTION_DOWN, 5, 5);
        Screens.touch(date, MotionEvent.ACTION_UP, 5, 5);
        View popup = MS_Redymade_card.popupEditText.getContentView();
        assertTrue(MS_Redymade_card.popupEditText.isShowing());
        // For the date label the popup offers only the calendar button; the clock button stays
        // hidden.
        assertEquals(View.GONE, popup.findViewById(R.id.clock_img).getVisibility());
        popup.findViewById(R.id.cal_img).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        picker.updateDate(2028, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        popup.findViewById(R.id.btndone).performClick();
        // updateDate takes a zero-based month, and the label writes day, then month plus one, then
        // year, separated by slashes.
        assertEquals("2/1/2028", date.getText().toString());
        assertFalse(MS_Redymade_card.popupEditText.isShowing());

        float x = date.getX(), y = date.getY();
        Screens.touch(date, MotionEvent.ACTION_DOWN, 5, 5);
        // The finger travels 40 across and 30 down between the down and the move. The label's x
        // and y shift by the same amounts, within half a pixel.
        Screens.touch(date, MotionEvent.ACTION_MOVE, 45, 35);
        Screens.touch(date, MotionEvent.ACTION_UP, 45, 35);
        assertEquals(x + 40, date.getX(), 0.5);
        assertEquals(y + 30, date.getY(), 0.5);
    }

    @Test
    public void theFormatPanelAlignsAndStylesTheSelectedLabel() {
        MS_Redymade_card card = openEditor(0);
        TextView girl = select(card, R.id.girlname);
        card.findViewById(R.id.lin_format).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rel_format_line).getVisibility());

        card.findViewById(R.id.center_align).performClick();
        // Only the horizontal bits of gravity are compared, so the label's vertical gravity does
        // not matter here.
        assertEquals(Gravity.CENTER_HORIZONTAL, girl.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        card.findViewById(R.id.right_align).performClick();
        assertEquals(Gravity.RIGHT, girl.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        card.findViewById(R.id.left_align).performClick();
        assertEquals(Gravity.LEFT, girl.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        card.findViewById(R.id.format_bold).performClick();
        assertEquals(Typeface.BOLD, girl.getTypeface().getStyle());
        card.findViewById(R.id.format_italic).performClick();
        // Italic replaces bold rather than adding to it, so the style is ITALIC, not BOLD_ITALIC.
        assertEquals(Typeface.ITALIC, girl.getTypeface().getStyle());
        card.findViewById(R.id.format_underline).performClick();
        // Underline and strike-through are added as spans on the text. They are checked over the
        // first five characters, the length of the profile's second name.
        assertEquals(1, ((Spanned) girl.getText()).getSpans(0, 5, UnderlineSpan.class).length);
        card.findViewById(R.id.format_scretch).performClick();
        assertEquals(1, ((Spanned) girl.getText()).getSpans(0, 5, StrikethroughSpan.class).length);
    }

    @Test
    public void theSizeBarSetsTheSelectedLabelsTextSize() {
        MS_Redymade_card card = openEditor(0);
        TextView location = select(card, R.id.location);
        float size = location.getTextSize();
        card.findViewById(R.id.lin_fontsize).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rel_font_size).getVisibility());
        // Opening the panel leaves the size unchanged; only moving the bar changes it.
        assertEquals(size, location.getTextSize(), 0.01);

        ((SeekBar) card.findViewById(R.id.seekBar)).setProgress(40);

        // Progress is read as sp: 40 becomes 40 times scaledDensity pixels.
        assertEquals(40 * card.getResources().getDisplayMetrics().scaledDensity, location.getTextSize(), 0.01);
    }

    @Test
    public void theFontPanelListsTheAssetFontsAndSetsTheOneTapped() throws Exception {
        MS_Redymade_card card = openEditor(0);
        TextView time = select(card, R.id.time);
        card.findViewById(R.id.lin_font).performClick();

        ViewGroup row = (ViewGroup) ((ViewGroup) card.findViewById(R.id.ho_font_list)).getChildAt(0);
        // There is one entry per file in the font asset folder, so adding a font file adds an
        // entry.
        assertEquals(card.getAssets().list("font").length, row.getChildCount());
        tapItem(card, R.id.ho_font_list, 4);
        // Entry 4 puts on the label the very typeface object held in the shared static
        // MS_Utils.font_style.
        assertSame(MS_Utils.font_style, time.getTypeface());
        tapItem(card, R.id.ho_font_list, 0);
        // Entry 0 returns the label to the system sans-serif-medium face rather than to an asset
        // font.
        assertSame(Typeface.create("sans-serif-medium", Typeface.NORMAL), time.getTypeface());
    }

    @Test
    public void theColourPanelSetsASwatchAPickedColourAndAColourFromTheCard() {
        MS_Redymade_card card = openEditor(2);
        TextView wed = select(card, R.id.wed_title);
        card.findViewById(R.id.lin_color).performClick();

        tapItem(card, R.id.ho_color_list, 2);
        // Swatch entries follow the Color_code resource array, position for position.
        assertEquals(card.getResources().getIntArray(R.array.Color_code)[2], wed.getCurrentTextColor());

        card.findViewById(R.id.btn_color_picker).performClick();
        pickColour(0xff2050c0);
        assertEquals(0xff2050c0, wed.getCurrentTextColor());

        pickFromCard(card, 20, 30);
        // The picker's pixel under a touch at 20, 30 on theme 2 has this colour, and the label
        // gets it unchanged.
        assertEquals(Color.parseColor("#e2f0cb"), wed.getCurrentTextColor());

        // a finger outside the card gives the light background colour
        pickFromCard(card, -5, -5);
        assertEquals(card.getResources().getColor(android.R.color.background_light), wed.getCurrentTextColor());
    }

    @Test
    public void theShadowPanelSetsTheOffsetAndThePickedShadowColour() {
        MS_Redymade_card card = openEditor(0);
        TextView invite = select(card, R.id.invite_title);
        card.findViewById(R.id.lin_shadow).performClick();

        tapItem(card, R.id.ho_shadow_list, 1);
        // Entry 1 sets an offset of 10 on both axes, drawn in the grey default shadow colour until
        // another colour is picked.
        assertEquals(10, invite.getShadowDx(), 0);
        assertEquals(10, invite.getShadowDy(), 0);
        assertEquals(Color.parseColor("#585858"), invite.getShadowColor());
        card.findViewById(R.id.btn_shadow_color_picker).performClick();
        pickColour(0xffc02020);
        assertEquals(0xffc02020, invite.getShadowColor());
        // Entry 0 is the no-offset entry, which MS_Shadow_StyleAdapter draws as a cancel icon.
        tapItem(card, R.id.ho_shadow_list, 0);
        assertEquals(0, invite.getShadowDx(), 0);
    }

    @Test
    public void theShaderPanelFillsTheTextWithAPatternAndItsFirstEntryClearsIt() {
        MS_Redymade_card card = openEditor(0);
        TextView and = select(card, R.id.txt_and);
        card.findViewById(R.id.lin_shader).performClick();

        tapItem(card, R.id.ho_shader_list, 2);
        // A pattern entry fills the glyphs from a bitmap through the label's paint, separately
        // from its text colour.
        assertTrue(and.getPaint().getShader() instanceof BitmapShader);
        tapItem(card, R.id.ho_shader_list, 0);
        assertNull(and.getPaint().getShader());
        // Clearing removes the shader and also sets the text colour to this grey, whatever colour
        // the label had before.
        assertEquals(Color.parseColor("#72706b"), and.getCurrentTextColor());
    }

    @Test
    public void saveWritesA950x1380JpegAndShowsIt() {
        MS_Redymade_card card = openEditor(1);

        card.findViewById(R.id.btn_save).performClick();

        MS_Display_image_collection shown = Screens.follow(card, MS_Display_image_collection.class);
        File file = new File(shown.getIntent().getStringExtra("image_path"));
        // Cards are saved in the folder named after the app in external storage, the same folder
        // MS_Save_Image_collection lists.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Wedding Card Maker"), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Only the bounds were decoded, so no pixel data is loaded to check the size.
        assertEquals(950, options.outWidth);
        assertEquals(1380, options.outHeight);
        assertNotNull(((ImageView) shown.findViewById(R.id.imgView)).getDrawable());

        // with the folder gone nothing is saved, and the editor stays
        file.delete();
        file.getParentFile().delete();
        card.findViewById(R.id.btn_save).performClick();
        // Starting no activity and showing a toast shows that a failed write is reported on the
        // editor itself.
        assertNull(shadowOf(card).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }
}
