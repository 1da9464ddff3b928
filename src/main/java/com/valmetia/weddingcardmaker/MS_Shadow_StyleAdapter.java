package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shadow offsets for the shadow list. Position 0 is the "no offset" entry showing a cancel icon;
 * every other position shows its offset in pixels, cast by a shadow of that offset.
 */
public class MS_Shadow_StyleAdapter extends BaseAdapter {
    private int[] shadow_no;
    private Context context;

    public MS_Shadow_StyleAdapter(int[] shadow_no, Context context) {
        this.shadow_no = shadow_no;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shadow_no.length;
    }

    @Override
    public Object getItem(int i) {
        return shadow_no[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ms_font_option_dropdown_layout, null);
        }
        ImageView img_cancel = (ImageView) view.findViewById(R.id.cancel_image);
        TextView txt_offset = (TextView) view.findViewById(R.id.txt_font_name);
        img_cancel.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        txt_offset.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        txt_offset.setText(String.valueOf(shadow_no[i]));
        txt_offset.setTextSize(20);
        txt_offset.setShadowLayer(1.5f, shadow_no[i], shadow_no[i], Color.parseColor("#585858"));
        // Sized from the screen like the font list's cells.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        view.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels / 7, displayMetrics.heightPixels / 12));
        return view;
    }
}
