/*
 * Supplies one image cell per asset file name, each decoded from the assets folder named by
 * MS_Utils.asst_color_shader. getView reuses recycled rows through ViewHolder, but it decodes the
 * bitmap again on every call. It sizes each cell from the screen's pixel dimensions.
 */
package com.valmetia.weddingcardmaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class MS_Color_ImageAdapter extends BaseAdapter {

    private Context mContext;
	private String[] listItem;
    Bitmap bm;
    LayoutInflater inflater;
	int width;
	
	public MS_Color_ImageAdapter(Context c,String[] listItem) 
    {
        mContext = c;
        this.listItem=listItem;
		inflater = (LayoutInflater) mContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		width=screen_width/2;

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
	

    static class ViewHolder
    {
    	public ImageView imageView,imageView2;
        public TextView title;
    }
    

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// A new row is inflated only when none is recycled; the holder keeps the ImageView lookup
		// so it is not repeated.
		if (view == null)
        {
            view = inflater.inflate(R.layout.ms_color_adapter, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.img_gif);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        // If the asset cannot be opened, the IOException is dropped and a recycled cell keeps its
        // previous bitmap.
        try {
		InputStream ims = mContext.getAssets().open(MS_Utils.asst_color_shader+"/"+listItem[position]);
	    	
     	bm = BitmapFactory.decodeStream(ims);
     	ims.close();
     	holder.imageView.setImageBitmap(bm);
        }
      catch (IOException ex) {
      }
      DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
      int width=dm.widthPixels;
      int height=dm.heightPixels;
      // Integer division fixes each cell at a seventh of the screen width and an eleventh of its
      // height: a 1080x1920 screen gives 154x174 pixels.
      ViewGroup.LayoutParams param=new ViewGroup.LayoutParams(width/7, height/11);
      view.setLayoutParams(param);
		return view;
	}

	

}
