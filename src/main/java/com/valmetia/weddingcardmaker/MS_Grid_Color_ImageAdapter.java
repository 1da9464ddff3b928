/*
 * Binds each string of listItem to one grid cell by parsing it with Color.parseColor and painting
 * the cell's color_box. Cells are recycled through a ViewHolder kept in the view's tag.
 */
package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Adapter that shows a grid of color swatches from a list of color strings.
 */

public class MS_Grid_Color_ImageAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Bitmap bm;
    int width;
    private Context mContext;
    private String[] listItem;

    public MS_Grid_Color_ImageAdapter(Context c, String[] listItem) {
        this.mContext = c;
        this.listItem = listItem;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return listItem.length;
    }

    /**
     * Returns null rather than the color string, so a click handler gets only the position to
     * index its own array.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        public TextView title;
        public FrameLayout color_box;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.ms_grid_color_adapter, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.color_box = (FrameLayout) rowView.findViewById(R.id.color_box);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // Each entry must be a format Color.parseColor accepts, such as "#e66883" or a named
        // color; anything else throws IllegalArgumentException.
        viewHolder.color_box.setBackgroundColor(Color.parseColor(listItem[position]));


        return rowView;

    }
}
