/*
 * Exercises the new-card form, which is reached from the menu's card button. One test loads a
 * saved profile through the profiles dialog and goes on to the theme choice. One fills the message
 * from the quote list and the time from the picker, and leaves the location empty so that no
 * screen is started. One opens the theme grid and checks the intent that a tapped theme sends to
 * MS_Redymade_card.
 */
package com.valmetia.weddingcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewCardTest {

    /**
     * EditText extends TextView, so this one cast reads both typed fields and the date and time
     * labels.
     */
    private static String field(MS_New_Card form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * follow asserts that the tap started MS_New_Card and builds it from that same intent.
     */
    private MS_New_Card openForm(MS_MainActivity main) {
        main.findViewById(R.id.btn_card).performClick();
        return Screens.follow(main, MS_New_Card.class);
    }

    @Test
    public void aSavedProfileFillsTheFormThatGoesOnToTheThemeChoice() {
        MS_MainActivity main = Screens.start();
        // The argument order is boy, girl, date, time, title, location, as the later checks on the
        // form and on MS_Utils show.
        new MS_DatabaseHelper(main).insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        MS_New_Card form = openForm(main);

        form.findViewById(R.id.btn_profile).performClick();
        Dialog profiles = ShadowDialog.getLatestDialog();
        // Idling lets the dialog's list lay out its rows; before that, getChildAt(0) returns null.
        Screens.idle();
        ((ListView) profiles.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.dustbin).performClick();
        form.findViewById(R.id.btn_add).performClick();

        // The dialog closes and the form holds the first row's values, so in this dialog the row's
        // dustbin view loads that profile.
        assertFalse(profiles.isShowing());
        assertEquals("Meera", field(form, R.id.edgirlName));
        assertEquals("9/5/2027", field(form, R.id.tvDate));
        assertEquals("Pune", field(form, R.id.edLocation));
        // The boy's name and the title are read from MS_Utils static fields, which are filled once
        // btn_add accepts the form.
        assertEquals("Ravi", MS_Utils.Boyname);
        assertEquals("Save the date", MS_Utils.Wedding_title);
        Screens.follow(form, MS_Select_theme.class);
    }

    @Test
    public void theQuoteListAndTimePickerFillTheirFieldsAndAnEmptyFieldStaysOnTheForm() {
        MS_New_Card form = openForm(Screens.start());
        ((EditText) form.findViewById(R.id.edBoyName)).setText("Ravi");
        ((EditText) form.findViewById(R.id.edgirlName)).setText("Meera");

        form.findViewById(R.id.btn_quote).performClick();
        ListView quotes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        Screens.idle();
        quotes.performItemClick(quotes.getChildAt(1), 1, 1);
        form.findViewById(R.id.tvtime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 12 with minute 0 must show as 12:00 PM: noon keeps 12, not 0.
        time.updateTime(12, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.btn_add).performClick();

        // Item 1 of the list is the second entry of the quotes array, and its text lands in the
        // message field.
        assertEquals(form.getResources().getStringArray(R.array.quotes)[1], field(form, R.id.edWeddingMsg));
        assertEquals("12:00 PM", field(form, R.id.tvtime));
        // getError() returns null for a field without an error, and toString() would then throw,
        // so this line also checks that an error is set.
        assertEquals("Enter Location", ((EditText) form.findViewById(R.id.edLocation)).getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aTappedThemeOpensTheEditorOnIt() {
        MS_MainActivity main = Screens.start();
        new MS_DatabaseHelper(main).insertData("Ravi", "Meera", "9/5/2027", "06:30 PM", "Save the date", "Pune");
        MS_New_Card form = openForm(main);
        // loadProfile(0) fills the form from the first saved row without going through the dialog.
        form.loadProfile(0);
        form.findViewById(R.id.btn_add).performClick();
        MS_Select_theme themes = Screens.follow(form, MS_Select_theme.class);
        GridView grid = (GridView) themes.findViewById(R.id.grid);

        // The theme grid offers 20 entries.
        assertEquals(20, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(3), 3, 3);

        Intent intent = shadowOf(themes).getNextStartedActivity();
        assertEquals(MS_Redymade_card.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real position 0.
        assertEquals(3, intent.getIntExtra("theme_pos", -1));
    }
}
