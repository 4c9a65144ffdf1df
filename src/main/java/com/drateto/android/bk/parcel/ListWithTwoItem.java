/*
 * Parcels a title, field and values string triple. writeValue writes them in that order, and
 * ListWithTwoItemCreator reads them back in the same order.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ListWithTwoItem implements Parcelable {
	
	/**
	 * The empty-string defaults apply only to instances built in code. An unparcelled instance
	 * takes whatever was written, including null.
	 */
	public String title = "";
	
	public String field = "";
	
	public String values = "";
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(title);
		dest.writeValue(field);
		dest.writeValue(values);
	}
	
	public ListWithTwoItem() {
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(ListWithTwoItem.class.getClassLoader());
	}

	public static final Parcelable.Creator<ListWithTwoItem> CREATOR = new ListWithTwoItemCreator();
 
}
