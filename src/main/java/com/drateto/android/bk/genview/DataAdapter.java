/*
 * Adapts one of four data shapes (an ArrayList, a LinkedHashMap, a Cursor or an Object array) to a
 * BaseAdapter for list views. setData records which shape it was given in dataType, and getCount
 * and getItem switch on that tag to size and index the data. In a map, each entry whose value is a
 * List becomes one header row holding its key, followed by that list's elements. getView builds no
 * rows itself: it hands the position and the whole data object to the ViewProvider given at
 * construction.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataAdapter extends BaseAdapter {
	ViewProvider viewFactory;
	Context context;
	final int TYPE_LIST = 0;
	final int TYPE_MAP = 1;
	final int TYPE_CURSOR = 2;
	final int TYPE_ARRAY = 3;
	/**
	 * Stays -1 until setData succeeds, so getCount returns 0 and getItem returns null because no
	 * case matches.
	 */
	int dataType = -1;
	Object data;

	public DataAdapter(final Context context, final ViewProvider viewFactory){
		this.viewFactory = viewFactory;
		this.context = context;
	}

	/**
	 * Any other value, null included, throws UnsupportedTypeException before the assignment, so
	 * the earlier data and tag are kept.
	 */
	public void setData(final Object data) throws UnsupportedTypeException {
		if(data instanceof ArrayList<?>){
			dataType = TYPE_LIST;
		}else if(data instanceof LinkedHashMap<?, ?>){
			dataType = TYPE_MAP;
		}else if(data instanceof Cursor){
			dataType = TYPE_CURSOR;
		}else{
			if(data instanceof Object[]){
				dataType = TYPE_ARRAY;
			}
			else {
				throw new UnsupportedTypeException();
			}
		}
		this.data = data;
	}

	@Override
	public int getCount() {
		int count = 0;
		Map.Entry<?, ?> entry;
		switch (dataType) {
		case TYPE_LIST:
			count = ((ArrayList<?>)data).size();
			break;
		case TYPE_ARRAY:
			count = ((Object[])data).length;
			break;
		case TYPE_MAP:
			// each list-valued entry counts as one header row plus its items
			Iterator<?> iterate = ((LinkedHashMap<?, ?>)data).entrySet().iterator();
			while(iterate.hasNext()){
				entry = (Map.Entry<?, ?>) iterate.next();
				// Values that are not Lists add no rows, not even a header. For example, {A=[x,y],
				// B="s", C=[z]} counts 1+2 for A and 1+1 for C, giving 5.
				if(entry.getValue()instanceof List<?>){
					count++;
					count += ((List<?>)entry.getValue()).size();
				}
			}
			break;
		case TYPE_CURSOR:count = ((Cursor)data).getCount();
			break;
		}
		return count;
	}

	@Override
	public Object getItem(final int position) {
		Object item = null;
		int remaining = position;
		switch (dataType) {
		case TYPE_LIST:
			item = ((ArrayList<?>)data).get(remaining);
			break;
		case TYPE_ARRAY:
			item = ((Object[])data)[remaining];
			break;
		case TYPE_MAP:
			Iterator<?> iterate = ((LinkedHashMap<?, ?>)data).entrySet().iterator();
			while(iterate.hasNext()){
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterate.next();
				if(entry.getValue()instanceof List<?>){
					// remaining is the offset inside the current section: 0 is the key, 1..size
					// are list elements, and a larger offset drops this section's size+1 rows and
					// tries the next list. With {A=[x,y], C=[z]}, position 3 becomes 0 at C and
					// returns key C, and position 4 becomes 1 and returns z. A position past the
					// end leaves item null.
					if(remaining == 0){
						item = entry.getKey();
						break;
					}else if(remaining <= ((List<?>)entry.getValue()).size()){
						item = ((List<?>)entry.getValue()).get(remaining-1);
						break;
					}else{
						remaining -= ((List<?>)entry.getValue()).size() + 1;
					}
				}
			}
			break;
		case TYPE_CURSOR:item = ((Cursor)data).moveToPosition(position);
			break;
		}
		return item;
	}

	@Override
	public long getItemId(final int position) {
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return viewFactory.getView(context, position, convertView, parent, data);
	}

}
