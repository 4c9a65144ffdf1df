/*
 * Stand-in for the Android Wheel widget (kankan.wheel.widget), a picker wheel that no registry
 * serves: written from its callers (com.zaltanor.view.WheelPicker and its listeners).
 * The wheel's text adapter: getItemsCount() is the number of items, getItemText(index) the text of one.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

	protected final Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	/** The view of one item: a TextView holding its text. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		// No range check here: the library's adapter returns null for an index outside its items.
		TextView view = (convertView instanceof TextView) ? (TextView) convertView : new TextView(context);
		view.setText(getItemText(index));
		view.setPadding(16, 16, 16, 16);
		return view;
	}
}
