/*
 * Reads public String fields by name through reflection, giving empty results instead of failing
 * when a field cannot be read.
 */
package com.drateto.android.bk.tcb.ui;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ReflectionUtils {
	
	public static String getStringField(Object obj, String fieldName) {
		String result = "";
		try {
			// A field counts only if declared in obj's own class and public: getDeclaredField
			// skips inherited fields, getField skips non-public ones, and either miss leaves "".
			Field field = obj.getClass().getDeclaredField(fieldName);
			field = obj.getClass().getField(field.getName());
			result = (String) field.get(obj);
		} catch (IllegalArgumentException e) {
		} catch (SecurityException e) {
		} catch (IllegalAccessException e) {
		} catch (NoSuchFieldException e) {
		}
		return result;
	}
	
	public static HashMap getStringFields(Object obj, String[] fieldNames) {
		Class type = obj.getClass();
		HashMap map = new HashMap();
		// Unreadable names are left out of the map; a null obj or a non-String value still throws.
		for (int i = 0; i < fieldNames.length; i++) {
			try {
				Field field = type.getDeclaredField(fieldNames[i]);
				field = obj.getClass().getField(field.getName());
				map.put(field.getName(), (String) field.get(obj));
			} catch (IllegalArgumentException e) {
			} catch (SecurityException e) {
			} catch (IllegalAccessException e) {
			} catch (NoSuchFieldException e) {
			}
		}
		return map;
	}

}
