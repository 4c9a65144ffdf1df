/*
 * Static helpers that start activities with explicit intents built by IntentExtras.IntentBuilder,
 * plus getters that read the same extras back from an activity's own intent. A single tag key
 * holds either the string or the int value, so the receiving screen must call the getter that
 * matches what the sender put.
 */
package com.drateto.android.bk.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ActivityLauncher
{
	
	public static void startActivity(Activity src, Class<?> dst)
	{
		src.startActivity(new Intent(src, dst));
	}
	
	/**
	 * The receiving screen gets masked back through getParcelable and the two other values under
	 * the VC_TRANSFER_NOW_SECURITY_TYPE and VC_TRANSFER_OTP_DATA keys, which must match these
	 * strings exactly.
	 */
	public static void startActivityWithTransfer(
		Activity src,
		Class<?> dst,
		Parcelable masked,
		SecurityTypes.SecurityType securityType,
		SslotpState.Credentials credentials)
	{
		src.startActivity(
			new IntentExtras.IntentBuilder()
				.setTarget(src, dst)
				.putParcelable(masked)
				.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", securityType)
				.putSerializable("VC_TRANSFER_OTP_DATA", credentials)
				.build());
	}
	 
	/**
	 * Starts the intent through ChildActivity.startActivityBySystem rather than
	 * Activity.startActivity.
	 */
	public static void startActivityFrom(ChildActivity src, Class<?> dst, String tag)
	{
		src.startActivityBySystem(new IntentExtras.IntentBuilder()
				.setTarget(src, dst)
				.putStringTag(tag)
				.build());
	}
	
	public static void startActivityWithString(Activity src, Class<?> dst, String tag)
	{
		src.startActivity(new IntentExtras.IntentBuilder()
			.setTarget(src, dst)
			.putStringTag(tag)
			.build());
	}
	
	public static void startActivityWithInt(Activity src, Class<?> dst, int tag)
	{
		src.startActivity(new IntentExtras.IntentBuilder()
			.setTarget(src, dst)
			.putIntTag(tag)
			.build());
	}
	
	public static void startActivityWithParcelable(Activity src, Class<?> dst, Parcelable parcelable)
	{
		src.startActivity(new IntentExtras.IntentBuilder()
			.setTarget(src, dst)
			.putParcelable(parcelable)
			.build());
	}
	
	public static String getString(Activity activity)
	{
		Intent intent = activity.getIntent();
		return IntentExtras.getTag(intent);
	}
	
	/**
	 * Returns 0 when no int tag is present, which cannot be told apart from a 0 that was actually
	 * sent.
	 */
	public static int getInt(Activity activity)
	{
		Intent intent = activity.getIntent();
		return IntentExtras.getIntTag(intent);
	}
	
	public static Parcelable getParcelable(Activity activity)
	{
		Intent intent = activity.getIntent();
		return IntentExtras.getParcelable(intent);
	}
	
}
