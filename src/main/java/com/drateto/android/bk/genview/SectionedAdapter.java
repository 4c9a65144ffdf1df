/*
 * Merges titled sections, each wrapping its own Adapter, into one flat list in which every section
 * takes one header row followed by its child rows. getItem, getItemViewType and getView each walk
 * the sections in insertion order, subtracting each section's size until the position falls inside
 * one. Header rows use view type 0 and are disabled; child types are shifted past the header type
 * and the types of all earlier sections.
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

/**
 * <p>
 * <b>SectionedAdapter</b>はタイトル付きセクションを持つListViewを実現するためのAdapter実装クラスです。
 * </p>
 */
public class SectionedAdapter extends BaseAdapter {

	private class Section {

		private Adapter adapter;

		private String title;

		public Section(String title, Adapter adapter) {
			this.title = title;
			this.adapter = adapter;
		}
	}

	private LayoutInflater inflater;

	private int layoutId;

	private static int TYPE_SECTION = 0;

	private List sections;

	/**
	 * Sentinel that selects the built-in section layout; any other value passed in is used as the
	 * layout id itself.
	 */
	private static int DEFAULT_LAYOUT = -101;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 *            Context
	 */
	public SectionedAdapter(Context context) {
		this(context, DEFAULT_LAYOUT);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 *            Context
	 * @param layoutSection
	 *            int
	 */
	public SectionedAdapter(Context context, int layoutSection) {
		if (DEFAULT_LAYOUT == layoutSection) {
			this.layoutId = R.layout.phone_sectioned_adpter_section;
		} else {
			this.layoutId = layoutSection;
		}
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.sections = new ArrayList();
	}

	protected View createSectionView(String text) {
		// The layout's root must be a TextView, or the cast fails; a fresh header view is inflated
		// each time, with no parent and no reuse.
		TextView textView = (TextView) inflater.inflate(layoutId, null);
		textView.setText(text);

		return textView;
	}

	/**
	 * addSection。
	 * 
	 * @param text
	 *            String
	 * @param adapter
	 *            Adapter
	 */
	public void addSection(String text, Adapter adapter) {
		// Sections appear in the order added, and each one raises getViewTypeCount.
		this.sections.add(new Section(text, adapter));
	}

	public boolean areAllItemsEnabled() {
		// True only when the type count is 1, which happens with no sections as long as each child
		// reports at least one type.
		return getViewTypeCount() == 1; // Only shows 'Section' which is not
		// enabled, this is overall
		// enabled
	}

	/**
	 * Sections of 2 and 3 items give (2+1) + (3+1) = 7 rows.
	 */
	public int getCount() {
		int total = 0;
		for (Iterator i = this.sections.iterator(); i.hasNext();) {
			Section section = (Section) i.next();
			total += section.adapter.getCount();
			total++; // add one more section title item
		}

		return total;
	}

	public Object getItem(int position) {
		for (Iterator i = this.sections.iterator(); i.hasNext();) {
			Section section = (Section) i.next();
			if (position == 0)
				return section;
			// With sections of 2 and 3 items, position 4 is past the first section's 3 rows, so it
			// becomes 1 in the second section and returns that child's item 0. Header positions
			// return the private Section object, and positions past the end return null.
			int size = section.adapter.getCount() + 1;
			if (position < size)
				return section.adapter.getItem(position - 1);

			// otherwise jump into next section
			position -= size;
		}

		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		// Types start at 1 because 0 is the header type, and each section passed adds its type
		// count. If the first child has 1 type and the second has 2, their rows get types 1, and 2
		// or 3, within getViewTypeCount's 4. Positions past the end give -1.
		int type = 1;

		for (Iterator i = this.sections.iterator(); i.hasNext();) {
			Section section = (Section) i.next();
			if (position == 0)
				return TYPE_SECTION;
			int size = section.adapter.getCount() + 1;

			if (position < size)
				return type + section.adapter.getItemViewType(position - 1);

			// otherwise jump into next section
			position -= size;
			type += section.adapter.getViewTypeCount();
		}

		return -1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		for (Iterator i = this.sections.iterator(); i.hasNext();) {
			Section section = (Section) i.next();
			if (position == 0) {
				return createSectionView(section.title);
			}

			int size = section.adapter.getCount() + 1;

			if (position < size)
				return section.adapter.getView(position - 1, convertView,
						parent);

			// otherwise jump into next section

			position -= size;
		}

		return null;
	}

	public int getViewTypeCount() {
		int total = 1; // Views which are not enabled
		for (Iterator i = this.sections.iterator(); i.hasNext();) {
			Section section = (Section) i.next();
			total += section.adapter.getViewTypeCount();
		}

		return total;
	}

	public boolean isEnabled(int position) {
		return (getItemViewType(position) != TYPE_SECTION);
	}
}
