/*
 * Binds parallel lists of saved profile fields into list rows. The row count comes from ID, and
 * each row fills its name, partner name, date, time and location text from the same index in the
 * other lists. Tapping a row's icon calls loadProfile with that row's position on the hosting
 * MS_New_Card, then refreshes the list.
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

/**
 * Shows one row per ID entry, with a "use" icon that loads that profile into the host MS_New_Card.
 */
public class MS_User_profile_list_Adapter extends BaseAdapter {

	private Context mContext;
	LayoutInflater inflater;
	/**
	 * These default lists are replaced by the constructor's arguments, which are stored by
	 * reference, so the caller's later changes to them show up on the next refresh.
	 */
	ArrayList<Integer> ID = new ArrayList<Integer>();
	ArrayList<String> NAME =new ArrayList<String>();
	ArrayList<String> PRT_NAME = new ArrayList<String>();
	ArrayList<String> DATE = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TITLE = new ArrayList<String>();
	ArrayList<String> LOCATION = new ArrayList<String>();
	Bitmap bm;
	Boolean[] bool;
	int width;
	
	/**
	 * The Context must be an MS_New_Card, because row clicks cast it to that class.
	 */
	public MS_User_profile_list_Adapter(Context c, ArrayList<Integer> ID, ArrayList<String> NAME, 
				ArrayList<String> PRT_NAME, ArrayList<String> DATE, ArrayList<String> TIME, 
				ArrayList<String> TITLE, ArrayList<String> LOCATION)	 {
		mContext = c;
		this.ID = ID;
		this.NAME = NAME;
		this.PRT_NAME = PRT_NAME;
		this.DATE = DATE;
		this.TIME = TIME;
		this.LOCATION = LOCATION;
		inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		// Half the screen width in pixels; for example, a 1080-pixel-wide display gives 540.
		width=screen_width/2;
	}

	@Override
	public int getCount() {
		// getView reads NAME, PRT_NAME, DATE, TIME and LOCATION at every position below this
		// count, so each of those lists must be at least as long as ID.
		return ID.size();
	}

	@Override
	public Object getItem(int index) { 
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder 
	{
		ImageView image;
		public TextView name,prt_name;
		public TextView date;
		public TextView time;
		public TextView location;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
	    View view = convertView;
	    ViewHolder holder;
	    // Views are inflated and looked up only once per new row; recycled rows reuse the
	    // ViewHolder stored in the tag.
	    if (convertView == null) 
		    {
	        	view= inflater.inflate(R.layout.ms_user_profile_list_adapter, parent,false);
	            holder = new ViewHolder();
	            holder.name = (TextView) view.findViewById(R.id.txt_name);
	            holder.prt_name = (TextView) view.findViewById(R.id.txt_prt_name);
	            holder.date = (TextView) view.findViewById(R.id.txt_date);
	            holder.time = (TextView) view.findViewById(R.id.txt_time);
	            holder.location = (TextView) view.findViewById(R.id.txt_location);
	            holder.image = (ImageView) view.findViewById(R.id.dustbin);	            	            
	            view.setTag(holder);
	        } 
	    else 
	        {
	    	holder = (ViewHolder) view.getTag();
	        }
	    
	    holder.name.setText(NAME.get(position));
	    holder.prt_name.setText(PRT_NAME.get(position));
	    holder.date.setText(DATE.get(position));
	    holder.time.setText(TIME.get(position));
	    holder.location.setText(LOCATION.get(position));

	    // The listener is reattached on every bind, so a recycled row always reports its current
	    // position, not the one it was first created for.
	    holder.image.setOnClickListener(new View.OnClickListener() 
	    {
		@Override
		public void onClick(View v) {
		  ((MS_New_Card) mContext).loadProfile(position);
		  notifyDataSetChanged();
		}});
	    return view;
	}

}
