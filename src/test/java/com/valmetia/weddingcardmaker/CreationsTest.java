/*
 * Tests the saved-card screens: the gallery that lists the app's folder, the viewer it opens, and
 * the viewer's share, delete, home and back buttons. Each test first writes one small JPEG
 * straight into the folder with savedCard, so the screens treat it as a card the editor saved. It
 * then starts from the main menu, and openCard taps the gallery's first cell, which with a single
 * file is that card.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    /** A card as the editor saves it, in the app's folder of external storage. */
    private static File savedCard() throws Exception {
        // The gallery finds this folder through the app_name string, so this name must match it
        // for the card to be listed.
        File folder = new File(Environment.getExternalStorageDirectory(), "Wedding Card Maker");
        folder.mkdirs();
        // The file is named like an editor save, but the gallery lists every file in the folder
        // whatever its name.
        File card = new File(folder, "Wedding_card_2027-05-09 18.30.00.jpg");
        try (FileOutputStream out = new FileOutputStream(card)) {
            // A tenth of the editor's 950 by 1380 output keeps the file small. The gallery still
            // decodes it at a quarter per side.
            Bitmap.createBitmap(95, 138, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return card;
    }

    private static MS_Display_image_collection openCard(MS_MainActivity main) {
        main.findViewById(R.id.cvAllCards).performClick();
        MS_Save_Image_collection gallery = Screens.follow(main, MS_Save_Image_collection.class);
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return Screens.follow(gallery, MS_Display_image_collection.class);
    }

    @Test
    public void myCreationListsTheSavedCardsAndATapShowsOne() throws Exception {
        File card = savedCard();
        MS_MainActivity main = Screens.start();
        main.findViewById(R.id.cvAllCards).performClick();
        MS_Save_Image_collection gallery = Screens.follow(main, MS_Save_Image_collection.class);
        GridView grid = (GridView) gallery.findViewById(R.id.grid);

        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MS_Display_image_collection shown = Screens.follow(gallery, MS_Display_image_collection.class);
        assertEquals(card.getAbsolutePath(), shown.getIntent().getStringExtra("image_path"));
    }

    @Test
    public void theSavedCardIsSharedThroughAChooser() throws Exception {
        File card = savedCard();
        MS_Display_image_collection shown = openCard(Screens.start());

        shown.findViewById(R.id.img_share).performClick();

        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra is a file Uri built from the card's own path.
        assertEquals(Uri.fromFile(card), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheFileAndReturnsToTheGallery() throws Exception {
        File card = savedCard();
        MS_Display_image_collection shown = openCard(Screens.start());

        shown.findViewById(R.id.img_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // No closes the dialog and changes nothing: the file stays and the viewer keeps running.
        ask.findViewById(R.id.alert_no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(card.exists());
        assertFalse(shown.isFinishing());

        shown.findViewById(R.id.img_delete).performClick();
        // Yes is reached through the dialog found on the first tap. It removes the file and
        // finishes the viewer.
        ask.findViewById(R.id.alert_yes).performClick();
        assertFalse(card.exists());
        assertTrue(shown.isFinishing());
        // The gallery opened after a delete is a new instance, so it reads the folder again and
        // now lists nothing.
        GridView grid = (GridView) Screens.follow(shown, MS_Save_Image_collection.class).findViewById(R.id.grid);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void homeOpensTheMenuAndBackTheGallery() throws Exception {
        savedCard();
        MS_MainActivity main = Screens.start();
        MS_Display_image_collection shown = openCard(main);
        shown.findViewById(R.id.img_home).performClick();
        Screens.follow(shown, MS_MainActivity.class);

        // The same main activity opens the gallery again. Back in the viewer leads to the gallery,
        // while Home leads to the menu.
        shown = openCard(main);
        shown.findViewById(R.id.btnback).performClick();
        Screens.follow(shown, MS_Save_Image_collection.class);
    }
}
