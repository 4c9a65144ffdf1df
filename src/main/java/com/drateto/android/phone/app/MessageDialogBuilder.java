package com.drateto.android.phone.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds a plain message dialog: title, message and up to two buttons, whose listeners get the clicked button. A button given
 * dismissOnClick=true closes the dialog after its listener ran; a null listener only closes it.
 */
public class MessageDialogBuilder {

	private final AlertDialog.Builder builder;
	private Object tag;

	public MessageDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public MessageDialogBuilder setTitle(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	public MessageDialogBuilder setMessage(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	/**
	 * The tag is only held for the caller; create never passes it to the dialog.
	 */
	public MessageDialogBuilder setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Same as setPositiveButton, so a later call of either replaces the earlier positive button.
	 */
	public MessageDialogBuilder setButton(CharSequence text, View.OnClickListener listener, boolean dismissOnClick) {
		return setPositiveButton(text, listener, dismissOnClick);
	}

	public MessageDialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener, boolean dismissOnClick) {
		builder.setPositiveButton(text, wrap(listener, dismissOnClick));
		return this;
	}

	public MessageDialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener, boolean dismissOnClick) {
		builder.setNegativeButton(text, wrap(listener, dismissOnClick));
		return this;
	}

	public Dialog create() {
		return builder.create();
	}

	/**
	 * The dialog callback is adapted by handing over the button view; the cast assumes the dialog
	 * came from this builder.
	 */
	private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener, final boolean dismissOnClick) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					// getButton maps the which value (positive or negative) to its button view.
					listener.onClick(((AlertDialog) dialog).getButton(which));
				}
				// The listener runs before dismissal, so it still sees the dialog open.
				if (dismissOnClick) {
					dialog.dismiss();
				}
			}
		};
	}
}
