/*
 * Grid adapter that shows each FH000301.Hospital as a tile with an icon and a trimmed name. Icons
 * are kept in a static map keyed by trimmed hospital id and shared by every adapter instance. A
 * missing icon is fetched by an ImageLoadTask, which stores the result in the map and sets it on
 * the tile's ImageView.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HospitalAdapter extends BaseAdapter {
	/**
	 * Holds a tile's two child views, stored in the view's tag so a recycled view skips the
	 * findViewById lookups.
	 */
	private static class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }

	/**
	 * Shared by all adapters and filled by ImageLoadTask. HospitalListDataTask clears it before
	 * setting a fresh adapter, so icons load again for a new list.
	 */
	public static HashMap bitmapCache = new HashMap();

	private Context context = null;
	private Resources resources = null;
	private ListView listView = null;
	private ArrayList items = null;

	public HospitalAdapter(Context context, ListView listView, ArrayList items) {
		super();
		this.context = context;
		this.resources = this.context.getResources();
		this.listView = listView;
		this.items = items;
	}
	
	private void loadImage(ImageView imageView, String hospitalId, String url) {
        new ImageLoadTask(this, imageView, hospitalId, url).execute();
    }

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay with a hospital when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView,	ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		// A null convertView means no view is available to reuse, so a new one is inflated and
		// gets a holder. Otherwise the holder saved in the tag is reused.
		if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bktcb_function_list_metro_menu_item, null);
            
            holder = new ViewHolder();
            
            ImageView imageView = (ImageView)view.findViewById(R.id.metro_img);
            TextView titleView = (TextView) view.findViewById(R.id.metro_txt);
            
            holder.imageView = imageView;
            holder.titleView = titleView;
            
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
		
		// The id is trimmed before lookup; ImageLoadTask stores under that same trimmed key. For
		// example, " 0123 " and "0123" share one cache entry.
		String key = ((FH000301.Hospital)this.items.get(position)).hospitalId.trim();
        // Only ids with no cache entry start a download. A key present with a null value skips
        // loading and sets null.
        if (bitmapCache.containsKey(key) == false) {
        	this.loadImage(holder.imageView, key, ((FH000301.Hospital)this.items.get(position)).url);
        }
        else {
        	holder.imageView.setImageBitmap((Bitmap) bitmapCache.get(key));
        }
		holder.titleView.setText(((FH000301.Hospital)this.items.get(position)).hospitalName.trim());
			
        return view;
	}
}
