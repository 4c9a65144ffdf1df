package com.drateto.android.phone.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * Small helpers of the phone library: dp to pixels, a private field read by reflection, and the
 * message id the stack flipper queues.
 */
public class DensityUtil {

	private static final int MESSAGE_ID = 0x7f0b0001;

	public static float dipToPx(Context context, float dip) {
		// A null context falls back to system resources. For example, 16 dp at density 2.0 gives
		// 32 px.
		Resources resources = (context == null) ? Resources.getSystem() : context.getResources();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
	}

	/** Reads the named field, declared in the object's class or one of its superclasses. */
	public static Object getField(Object object, String name) throws Exception {
		// The walk goes up to Object, so private superclass fields are found; when names repeat,
		// the nearest declaration wins.
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// Reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}

	public static int getMessageId() {
		return MESSAGE_ID;
	}
}
