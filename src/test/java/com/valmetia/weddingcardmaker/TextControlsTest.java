/*
 * Tests two custom text views, each placed alone in a plain Activity. MS_Cruse_CustomTextView must
 * follow a drag and take a font loaded from the assets. MS_CustomTextView must open the shared
 * static popupEditText on a tap, copy the popup's text back when done is pressed, and move without
 * opening the popup when dragged.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextControlsTest {

    /**
     * Puts the view as the only child of a 200 by 60 frame and idles the looper, so the view has a
     * size before any touch is sent.
     */
    private static <T extends TextView> T inFrame(Activity activity, T view) {
        FrameLayout frame = new FrameLayout(activity);
        view.setText("Ravi");
        frame.addView(view, new FrameLayout.LayoutParams(200, 60));
        activity.setContentView(frame);
        Screens.idle();
        return view;
    }

    /**
     * Coordinates are local to the view: it is pressed at (10,10) and released at (70,50), so it
     * should move by 70-10=60 across and 50-10=40 down, from 0,0 to (60,40).
     */
    private static void drag(View view) {
        Screens.touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        Screens.touch(view, MotionEvent.ACTION_MOVE, 70, 50);
        Screens.touch(view, MotionEvent.ACTION_UP, 70, 50);
    }

    @Test
    public void theCruseTextViewDragsAndTakesAnAssetFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MS_Cruse_CustomTextView view = inFrame(activity, new MS_Cruse_CustomTextView(activity));

        drag(view);
        // The 0.5 tolerance absorbs float rounding in the move.
        assertEquals(60, view.getX(), 0.5);
        assertEquals(40, view.getY(), 0.5);

        view.setTextFont("font/font_07.ttf");
        // assertNotSame compares object identity, so any Typeface object other than the default
        // one passes.
        assertNotSame(new TextView(activity).getTypeface(), view.getTypeface());
    }

    @Test
    public void aTapOnTheCustomTextViewEditsItsTextAndADragMovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MS_CustomTextView view = inFrame(activity, new MS_CustomTextView(activity, null, 0));

        Screens.touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Down and up at the same point, with no move between them, count as a tap and open the
        // popup.
        Screens.touch(view, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(MS_CustomTextView.popupEditText.isShowing());
        View popup = MS_CustomTextView.popupEditText.getContentView();
        ((EditText) popup.findViewById(R.id.ed_text)).setText("Meera");
        popup.findViewById(R.id.btndone).performClick();
        assertEquals("Meera", view.getText().toString());
        assertFalse(MS_CustomTextView.popupEditText.isShowing());

        drag(view);
        assertEquals(60, view.getX(), 0.5);
        assertEquals(40, view.getY(), 0.5);
        // A drag must not open the popup.
        assertFalse(MS_CustomTextView.popupEditText.isShowing());
    }
}
