/*
 * Builds the whole dialog in the constructor: a preview strip on top and one 0 to 255 SeekBar per
 * channel below it, in a single vertical layout used as the AlertDialog's custom view. The color
 * field is the working value. Each bar rewrites only its own byte of it and repaints the preview,
 * and OK reads the field back.
 */
package com.valmetia.weddingcardmaker.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog. It opens on the given colour, shows it in a preview and sets any colour
 * through one bar for each channel (alpha too when supportsAlpha); OK hands the colour to onOk,
 * Cancel or Back calls onCancel.
 */
public class MS_AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(MS_AmbilWarnaDialog dialog);

        void onOk(MS_AmbilWarnaDialog dialog, int color);
    }

    final AlertDialog dialog;
    /**
     * The current ARGB colour, shared by all bars and read when OK is tapped.
     */
    int color;

    public MS_AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        // Without alpha support the alpha byte is forced to 0xff and no bar can change it. For
        // example, 0x002050c0 opens as 0xff2050c0, and onOk always receives an opaque colour.
        this.color = supportsAlpha ? color : color | 0xff000000;
        final View preview = new View(context);
        preview.setBackgroundColor(this.color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        // A channel's byte sits at its shift in the colour: alpha 24, red 16, green 8, blue 0.
        for (int shift = supportsAlpha ? 24 : 16; shift >= 0; shift -= 8) {
            final int channel = shift;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // The bar starts at this channel's byte; for 0xff2050c0 the green bar (shift 8) starts
            // at 0x50. This runs before the listener is attached, so no change callback fires
            // here.
            bar.setProgress((this.color >>> channel) & 0xff);
            // Each bar is tinted with its own channel: red gives 0xffff0000 and blue 0xff0000ff.
            // The alpha bar's value works out to 0xff000000, which is opaque black.
            ColorStateList tint = ColorStateList.valueOf(0xff000000 | (0xff << channel));
            bar.setProgressTintList(tint);
            bar.setThumbTintList(tint);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this channel's byte, then ORs the progress into it: moving green to
                    // 0x80 turns 0xff2050c0 into 0xff2080c0. fromUser is not checked, so
                    // setProgress called from code changes the colour the same way.
                    MS_AmbilWarnaDialog.this.color = (MS_AmbilWarnaDialog.this.color & ~(0xff << channel)) | (progress << channel);
                    preview.setBackgroundColor(MS_AmbilWarnaDialog.this.color);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        // The negative button and a back-press cancel both report onCancel. A button press
        // dismisses without cancelling, so each path calls the listener exactly once.
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(MS_AmbilWarnaDialog.this, MS_AmbilWarnaDialog.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(MS_AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(MS_AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
