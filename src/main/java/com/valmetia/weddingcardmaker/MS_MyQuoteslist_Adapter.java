/*
 * Shows each profile as a list row, with one row for every entry in the ID list, and handles the
 * delete and edit icons on each row. The lists are the activity's own objects, so the adapter and
 * the activity always read the same data. A delete first asks the activity to remove the database
 * row, then removes that position from every list and redraws. Row views are reused through a
 * ViewHolder stored in each view's tag, so view lookups happen only when a row is inflated.
 */
package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MS_MyQuoteslist_Adapter extends BaseAdapter {
    ArrayList<Integer> ID = new ArrayList<>();
    ArrayList<String> NAME = new ArrayList<>();
    ArrayList<String> PRT_NAME = new ArrayList<>();
    ArrayList<String> DATE = new ArrayList<>();
    ArrayList<String> TIME = new ArrayList<>();
    ArrayList<String> TITLE = new ArrayList<>();
    ArrayList<String> LOCATION = new ArrayList<>();

    private Context mContext;
    LayoutInflater inflater;
    int width;

    Bitmap bm;
    Boolean bool[];

    /**
     * The context must be an MS_MyQuotesActivity, because both click handlers cast it; any other
     * context throws ClassCastException on click. The lists are kept by reference, not copied.
     */
    public MS_MyQuoteslist_Adapter(Context c, ArrayList<Integer> ID,
                                   ArrayList<String> NAME, ArrayList<String> PRT_NAME,
                                   ArrayList<String> DATE, ArrayList<String> TIME,
                                   ArrayList<String> TITLE, ArrayList<String> LOCATION) {
        mContext = c;
        this.ID = ID;
        this.NAME = NAME;
        this.PRT_NAME = PRT_NAME;
        this.DATE = DATE;
        this.TIME = TIME;
        this.LOCATION = LOCATION;


        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = mContext.getResources()
                .getDisplayMetrics();
        int screen_width = displaymetrics.widthPixels;
        // Half the screen width in pixels, so a 1080-pixel-wide display gives 540.
        width = screen_width / 2;
    }

    /**
     * The row count follows ID, so each list read in getView must be at least as long as ID.
     */
    public int getCount() {
        return ID.size();
    }

    /**
     * No item object is exposed; rows are read straight from the lists by position.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * Positions serve as IDs, so after a delete every later row's ID drops by one.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new view is inflated only when there is no recycled one, and its child views are
        // looked up once and cached in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ms_my_quoteslist_adapter,parent, false);

            viewHolder.name = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.prt_name = (TextView) convertView.findViewById(R.id.txt_prt_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.time = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.location = (TextView) convertView.findViewById(R.id.txt_location);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.dustbin);
            viewHolder.edit = (ImageView) convertView.findViewById(R.id.edit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each bind, because a recycled view still shows the previous row's
        // text.
        viewHolder.name.setText(NAME.get(position));
        viewHolder.prt_name.setText(PRT_NAME.get(position));
        viewHolder.date.setText(DATE.get(position));
        viewHolder.time.setText(TIME.get(position));
        viewHolder.location.setText(LOCATION.get(position));

        // A new listener is attached on each bind and captures that bind's position.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MS_MyQuotesActivity) mContext).deleteProfile(position);
                // The database delete above reads ID at this position, so it must run before
                // these removals. Each removal shifts later rows down by one, and
                // notifyDataSetChanged rebinds them so their listeners get the new positions.
                ID.remove(position);
                // keep the row data lists aligned with ID
                NAME.remove(position);
                PRT_NAME.remove(position);
                DATE.remove(position);
                TIME.remove(position);
                LOCATION.remove(position);
                notifyDataSetChanged();
            }
        });
        // Only the position is passed on; the activity looks up the database ID and opens the edit
        // screen.
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MS_MyQuotesActivity) mContext).editProfile(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the child views of one inflated row so rebinding avoids findViewById.
     */
    static class ViewHolder {
        public TextView name;
        public TextView prt_name;
        public TextView date;
        public TextView time;
        public TextView location;
        ImageView edit, image;
    }
}
