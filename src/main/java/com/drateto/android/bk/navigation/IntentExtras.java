/*
 * Builder and readers for the extras passed between screens: one shared tag key for a string or an
 * int, a fixed key for a Parcelable, and caller-chosen keys for Serializable values.
 */
package com.drateto.android.bk.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentExtras
{
	
	private static String extraKey = "tag";
	
	public static class IntentBuilder {
		/**
		 * build returns this same Intent, not a copy, so further puts on the builder change an
		 * Intent that was already built.
		 */
		private Intent intent = new Intent();
		
		public IntentBuilder putStringTag(String tag)
		{
			intent.putExtra(extraKey, tag);
			return this;
		}
		
		/**
		 * Uses the same key as putStringTag, so whichever of the two is called later replaces the
		 * other.
		 */
		public IntentBuilder putIntTag(int tag)
		{
			intent.putExtra(extraKey, tag);
			return this;
		}
		
		public IntentBuilder setTarget(Context pkg, Class<?> dst)
		{
			intent.setClass(pkg, dst);
			return this;
		}
		
		
		public IntentBuilder putParcelable(Parcelable parcelable)
		{
			intent.putExtra("tcb-helper-default-ikp", parcelable);
			return this;
		}
		
		public IntentBuilder putSerializable(String key, Serializable serializable)
		{
			intent.putExtra(key, serializable);
			return this;
		}
		
		public Intent build()
		{
			return intent;
		}
		
	}
	
	public static String getTag(Intent intent)
	{
		// Returns null when the tag is absent or was stored as an int.
		return intent.getStringExtra(extraKey);
	}
	
	public static int getIntTag(Intent intent)
	{
		return intent.getIntExtra(extraKey, 0);
	}
	
	public static Parcelable getParcelable(Intent intent)
	{
		return intent.getParcelableExtra("tcb-helper-default-ikp");
	}
	
}
