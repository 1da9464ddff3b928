/*
 * Supplies font choices from an array of asset file names. Position 0 shows a cancel image, and
 * every other position shows "Ab" drawn in the font loaded from the assets "font/" folder. Rows
 * are recycled through a ViewHolder kept in the view's tag. Each row is sized from the screen: a
 * seventh of its width and a twelfth of its height.
 */
package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MS_FontStyleAdapter extends BaseAdapter {
    private String[] fonts;
    private Context context;
    private Typeface defaultTypeface;
    private Typeface previewTypeface;

    public MS_FontStyleAdapter(String[] fonts, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int i) {
        return fonts[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // setView fills a fresh holder only for a newly inflated row; a recycled row swaps in the
        // holder stored in its tag instead.
        ViewHolder viewHolder = new ViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ms_font_option_dropdown_layout, null);
            setView(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        setData(viewHolder, i);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // For example, a 1080 by 1920 pixel screen gives each row 154 by 160 pixels, by integer
        // division.
        view.setLayoutParams(new ViewGroup.LayoutParams(width / 7, height / 12));

        return view;
    }

    private void setView(ViewHolder viewHolder, View convertView) {

        viewHolder.txt_font_name = (TextView) convertView.findViewById(R.id.txt_font_name);
        viewHolder.txt_font_name.setTypeface(defaultTypeface);
        viewHolder.img_cancel = (ImageView) convertView.findViewById(R.id.cancel_image);

    }

    private void setData(ViewHolder viewHolder, int position) {
        if (position == 0) {
            viewHolder.img_cancel.setVisibility(View.VISIBLE);
            viewHolder.txt_font_name.setVisibility(View.GONE);

        } else {
            viewHolder.img_cancel.setVisibility(View.GONE);
            viewHolder.txt_font_name.setVisibility(View.VISIBLE);

            // The typeface is read from assets again on every bind; the name at fonts[position]
            // must exist under font/, or createFromAsset throws.
            previewTypeface = Typeface.createFromAsset(context.getAssets(), "font/"+fonts[position]);
            viewHolder.txt_font_name.setText("Ab");
            viewHolder.txt_font_name.setTextSize(20);
            viewHolder.txt_font_name.setTypeface(previewTypeface);

        }


    }

    class ViewHolder {
        public TextView txt_font_name;
        public ImageView img_cancel;
    }
}
