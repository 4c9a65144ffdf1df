/*
 * Turns one item of a data source into a row view by position. getView accepts an array, an
 * ArrayList, a LinkedHashMap of sections or a Cursor, and records the source's size in count. It
 * then passes the indexed item to createView, or a section key to createHeaderView. Both creators
 * return the given view unchanged here, so subclasses override them.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseViewProvider implements ViewProvider {

	/**
	 * Size of the source last seen by getView; for a map it is the number of entries, not rows.
	 */
	public int count = 0;

	@Override
	public View getView(Context context, int index, View view,
			ViewGroup parent, Object source) {
		
		View v = view;
		
		if(source instanceof Object[]) {
			Object items[] = (Object[]) source;
			count = items.length;
			v = createView(context, v, items[index], index);
		} else if(source instanceof ArrayList) {
			ArrayList<Object> data = (ArrayList<Object>) source;
			count = data.size();
			v = createView(context, v, data.get(index), index);	
		} else if(source instanceof LinkedHashMap) {
			LinkedHashMap<Object, List> map = (LinkedHashMap)source;
			Set es = map.entrySet();
			Iterator charDataIterator = es.iterator();
			
			// Each List entry takes one header row plus one row per element; with {A:[x,y],
			// B:[z]}, index 3 leaves 0 after A (3-2-1) and gives B's header, and an index past the
			// end returns null.
			int lastIndex = index;
			count = map.size();
			
			while(charDataIterator.hasNext()) {
				Map.Entry entry=(Map.Entry)charDataIterator.next();
   
				if(entry.getValue() instanceof List) {
					if(lastIndex == 0) {
						// call the "special" creator method
						v = createHeaderView(context, v, entry.getKey(), index);
						return v;
					} else if(lastIndex <= ((List)entry.getValue()).size()) {
						v = createView(context, v, ((List)entry.getValue()).get(lastIndex - 1), index);
						return v;
					} else {
						lastIndex = lastIndex - ((List)entry.getValue()).size() - 1;
					}
				}			
			}
			
			return null;
		} else if (source instanceof Cursor) {
			Cursor cursor = (Cursor)source;
			count = cursor.getCount();
			cursor.moveToPosition(index);
			v = createView(context, v, source, index);
 
		}
		
		return v;
	}
	
	protected View createView(Context context, View view, Object object, int index) {
		return view;
	}
	
	protected View createHeaderView(Context context, View view, Object object, int index) {
		return view;
	}
}
