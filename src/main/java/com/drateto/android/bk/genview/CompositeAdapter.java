/*
 * Presents several adapters as one list in which each added section takes one separator row
 * followed by its adapter's rows, so the flat count is the sum of each adapter's count plus one.
 * getItem, getItemViewType and getView walk the sections in insertion order, subtracting each
 * section's size from the position. The walk stops on a header (offset 0) or inside an adapter
 * (offset minus one). View type 0 is reserved for separators, which are not clickable, and each
 * adapter's types are shifted past those of earlier sections.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeAdapter extends BaseAdapter {

	private Context context;

	private List adapters = new ArrayList();

	/**
	 * Type of every separator row; section view types start just above it.
	 */
	private static int separatorViewType = 0;

	public CompositeAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Creates the header view shown above a section.
	 * @param section
	 * 
	 */
	protected View createSeparatorView(StringHolder section) {
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, and a new view is made on each call; with a null section the
		// title keeps the layout's own text.
		View view = inflater.inflate(R.layout.nonelist_ctcard_bill_middle, null);
		TextView title = (TextView)view.findViewById(R.id.comboNumber);
		
		if(section != null) {
			title.setText(section.getText());
		}
		
		return view;
		
	}

	/**
	 * Adds the adapter as a new section under the given header.
	 * @param section
	 * @param adapter
	 */
	public void addAdapter(String header, StringHolder section, Adapter adapter) {
		adapters.add(new AdapterSection(header, adapter, section));
	}

	/**
	 * 实现简单
	 */
	public boolean areAllItemsEnabled() {
			
		// True only when the sections add no view types, as with no sections at all; otherwise
		// separator rows exist and are disabled.
		if(getViewTypeCount() == 1) {
			return true;
		}
		
		return false;
	}

	@Override
	public int getCount() {
		int total = 0;
		Iterator sectionIterator = adapters.iterator();
		while(sectionIterator.hasNext()) {
			AdapterSection section = (AdapterSection)sectionIterator.next();
			total = (total + (section.adapter.getCount() + 1));
		}
		
		return total;
	}

	@Override
	public Object getItem(int index) {
		
		Iterator sectionIterator = adapters.iterator();
		
		int linearIndex = index;
		
		while(sectionIterator.hasNext()) {
			AdapterSection section = (AdapterSection)sectionIterator.next();
			
			if(linearIndex == 0) {
				// A header position returns the AdapterSection itself, not an item from any
				// adapter.
				return section;
			}
			
			if(linearIndex < (section.adapter.getCount() + 1)) {
				return section.adapter.getItem(linearIndex - 1);
			}
			
			linearIndex = linearIndex - (section.adapter.getCount() + 1);
			
		}
			
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public int getItemViewType(int index) {
		
		// Example: two sections of 2 and 3 items with 1 and 2 view types; index 4 skips the first
		// section (4-3=1, type becomes 2) and returns 2 plus the second adapter's type for its row
		// 0.
		int type = separatorViewType + 1;
		
		Iterator sectionIterator = adapters.iterator();
		while(sectionIterator.hasNext()) {
			AdapterSection section = (AdapterSection)sectionIterator.next();
			if(index == 0) {
				return separatorViewType;
			}
			
			if(index < (section.adapter.getCount() + 1)) {
				return type + section.adapter.getItemViewType(index - 1);
			}
			
			index -= (section.adapter.getCount() + 1);
			
			type += section.adapter.getViewTypeCount();
		}
		
		return -1;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {

		Iterator sectionIterator = adapters.iterator();
		while(sectionIterator.hasNext()) {
			AdapterSection section = (AdapterSection)sectionIterator.next();
			if(index == 0) {
				return createSeparatorView(section.header);
			}
			if(index < (section.adapter.getCount() + 1)) {
				return section.adapter.getView(index - 1, view, parent);
			}
			index -= (section.adapter.getCount() + 1);
		}
		
		return null;
		
	}

	@Override
	public int getViewTypeCount() {

		int count = 1;
		Iterator sectionIterator = adapters.iterator();
		while(sectionIterator.hasNext()) {
			AdapterSection section = (AdapterSection)sectionIterator.next();
			count += section.adapter.getViewTypeCount();
		}
		
		return count;
	}

	@Override
	public boolean isEnabled(int position) {
		return (getItemViewType(position) != separatorViewType);
	}

	private class AdapterSection {

		private Adapter adapter;

		private StringHolder header;

		public AdapterSection(String channel, Adapter adapter, StringHolder header) {
			this.adapter = adapter;
			this.header = header;
		}
	}
}
