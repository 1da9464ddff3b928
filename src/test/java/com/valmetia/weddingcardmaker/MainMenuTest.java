/*
 * Drives the main menu under Robolectric and checks what it shows and what it starts. The first
 * test looks up the launcher activity through the package manager, paints its window into
 * target/start.png, then checks the heading colour and the banner. The second picks a theme colour
 * and follows it through shared preferences, a resume, a cleared MS_Utils.theme_color and the
 * new-card screen. The third checks the rate entry's store intent.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes root.draw paint real pixels into the bitmap, so the saved PNG shows
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

    /** The app's start: the manifest's launcher activity, drawn to target/start.png. */
    @Test
    public void startShowsTheMainMenuInTheThemeColour() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) takes the first launcher match in this package and throws
        // IndexOutOfBoundsException if the manifest declares none.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls).setup().get();

        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so this step
        // relies on setup() having laid out the decor view.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if no target
        // folder exists there; try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(Color.parseColor("#e66883"), ((TextView) activity.findViewById(R.id.tvMakeCard)).getCurrentTextColor());
        // The banner container's first child must be an AdView once the launch finishes.
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void settingStoresTheColourThatEveryScreenUsesAfterARestartToo() {
        MS_MainActivity main = Screens.start();
        main.findViewById(R.id.llSetting).performClick();
        MS_Theme theme = Screens.follow(main, MS_Theme.class);
        GridView grid = (GridView) theme.findViewById(R.id.grid_color);
        // Position 1 picks the grid's second colour; getChildAt(1) is non-null because follow
        // idled the looper and the grid laid out its cells.
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertEquals("#33ee91", PreferenceManager.getDefaultSharedPreferences(main).getString("color_name", null));
        assertTrue(theme.isFinishing());
        // onResume is called by hand to stand for coming back to the menu; the profile label must
        // then show the picked colour.
        main.onResume();
        assertEquals(Color.parseColor("#33ee91"), ((TextView) main.findViewById(R.id.tvProfile)).getCurrentTextColor());

        // A new process starts with no colour in memory.
        MS_Utils.theme_color = null;
        // With the static field cleared, the fresh menu must still show the saved colour.
        main = Screens.start();
        assertEquals(Color.parseColor("#33ee91"), ((TextView) main.findViewById(R.id.tvMakeCard)).getCurrentTextColor());
        main.findViewById(R.id.btn_card).performClick();
        MS_New_Card card = Screens.follow(main, MS_New_Card.class);
        // The cast throws ClassCastException unless the top bar's background is a plain colour
        // drawable.
        assertEquals(Color.parseColor("#33ee91"), ((ColorDrawable) card.findViewById(R.id.topbar).getBackground()).getColor());
    }

    @Test
    public void rateOpensTheStorePageOfThisApp() {
        MS_MainActivity main = Screens.start();
        main.findViewById(R.id.llRate).performClick();

        // getNextStartedActivity removes and returns the intent; it is null if the tap started
        // nothing, and the next line then fails with NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.valmetia.weddingcardmaker", intent.getDataString());
    }
}
