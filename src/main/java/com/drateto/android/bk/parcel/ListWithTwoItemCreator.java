/*
 * Recreates a ListWithTwoItem by reading title, field and values in the order writeToParcel wrote
 * them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class ListWithTwoItemCreator implements Parcelable.Creator<ListWithTwoItem> {
	public ListWithTwoItem createFromParcel(Parcel in) {
		// The constructor's empty-string defaults are overwritten by each read.
		ListWithTwoItem data = new ListWithTwoItem();
		data.title = ListWithTwoItem.getClassLoaderString(in);
		data.field = ListWithTwoItem.getClassLoaderString(in);
		data.values = ListWithTwoItem.getClassLoaderString(in);
		return data;
	}

	public ListWithTwoItem[] newArray(int size) {
		return new ListWithTwoItem[size];
	}
}
