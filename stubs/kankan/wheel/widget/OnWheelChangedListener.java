/*
 * Stand-in for the Android Wheel widget (kankan.wheel.widget), a picker wheel that no registry
 * serves: written from its callers (com.zaltanor.view.WheelPicker and its listeners).
 * Told when the wheel's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
