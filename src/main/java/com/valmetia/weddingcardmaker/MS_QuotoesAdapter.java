/*
 * Shows each string of a quote array as one list row, reusing row views through a ViewHolder that
 * keeps the row's TextView. getItem returns null, so MS_New_Card reads the chosen quote from its
 * own array by position.
 */
package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MS_QuotoesAdapter extends BaseAdapter {

	private Context mContext;
    String[] listItem;
	LayoutInflater inflater;
	int width;
	Bitmap bm;
	
	
	public MS_QuotoesAdapter(Context c, String[] quote_array) {

		mContext = c;
		listItem = quote_array;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		final int screen_width = displayMetrics.widthPixels;
		width = screen_width / 2;
	}
	
	@Override
	public int getCount() {
		return listItem.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its holder as its tag, so only new rows are inflated and
		// searched for txt_quote; every row then gets the text for its own position.
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.ms_quotesadapter, parent, false);
			holder = new ViewHolder();

			holder.txt_quote = (TextView) convertView.findViewById(R.id.txt_quote);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_quote.setText(listItem[position]);
		return convertView;
	}
	
	static class ViewHolder
	{
		TextView txt_quote;
	}
}
