/*
 * Stand-in for the Android Wheel widget (kankan.wheel.widget), a picker wheel that no registry
 * serves: written from its callers (com.zaltanor.view.WheelPicker and its listeners).
 * The wheel's text adapter: a() is the number of items, a(index) the text of one.
 */
package kankan.wheel.widget.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class c {

	protected final Context context;

	protected c(Context context) {
		this.context = context;
	}

	public abstract int a();

	public abstract CharSequence a(int index);

	/** The view of one item: a TextView holding its text. */
	public View a(int index, View convertView, ViewGroup parent) {
		// Unlike the library, sets no text size, colour or centring.
		TextView view = (convertView instanceof TextView) ? (TextView) convertView : new TextView(context);
		view.setText(a(index));
		view.setPadding(16, 16, 16, 16);
		return view;
	}
}
