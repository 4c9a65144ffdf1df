/*
 * Stand-in for the Android Wheel widget (kankan.wheel.widget), a picker wheel that no registry
 * serves: written from its callers (com.zaltanor.view.WheelPicker and its listeners).
 * The wheel is shown as a plain list of its adapter's items; tapping an item makes it the current
 * one and tells the changing listeners.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends ListView {

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem = 0;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setCurrentItem(position);
			}
		});
	}

	public void setViewAdapter(final AbstractWheelTextAdapter adapter) {
		this.viewAdapter = adapter;
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return adapter.getItemsCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItemText(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return adapter.getItem(position, convertView, parent);
			}
		});
		if (adapter.getItemsCount() > 0) {
			setItemChecked(currentItem, true);
		}
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return viewAdapter;
	}

	/** Adds a listener told of each change of the current item. */
	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Takes any index and tells the listeners at once. The kankan wheel does nothing when it has
	 * no items, and it drops an out-of-range index, or wraps it when cyclic.
	 */
	public void setCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		setItemChecked(index, true);
		if (old != index) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}
}
