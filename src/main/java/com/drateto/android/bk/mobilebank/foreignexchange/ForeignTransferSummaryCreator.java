package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferSummaryCreator implements Parcelable.Creator<ForeignTransferSummary> {

	/**
	 * Fields are read in a fixed order, first through fourteenth, with no tags or count in the
	 * stream. The writer must emit exactly these fourteen values in the same order, or every later
	 * field shifts into the wrong slot.
	 */
	public ForeignTransferSummary createFromParcelData(Parcel pcl) {
		ForeignTransferSummary data = new ForeignTransferSummary();
		data.firstValue = ForeignTransferSummary.readValue(pcl);
		data.secondValue = ForeignTransferSummary.readValue(pcl);
		data.thirdValue = ForeignTransferSummary.readValue(pcl);
		data.fourthValue = ForeignTransferSummary.readValue(pcl);
		data.fifthValue = ForeignTransferSummary.readValue(pcl);
		data.sixthValue = ForeignTransferSummary.readValue(pcl);
		data.seventhValue = ForeignTransferSummary.readValue(pcl);
		data.eighthValue = ForeignTransferSummary.readValue(pcl);
		data.ninthValue = ForeignTransferSummary.readValue(pcl);
		data.tenthValue = ForeignTransferSummary.readValue(pcl);
		data.eleventhValue = ForeignTransferSummary.readValue(pcl);
		data.twelfthValue = ForeignTransferSummary.readValue(pcl);
		data.thirteenthValue = ForeignTransferSummary.readValue(pcl);
		data.fourteenthValue = ForeignTransferSummary.readValue(pcl);
		return data;
	}

	/**
	 * Returns an array of nulls of the requested length; callers fill it.
	 */
	public ForeignTransferSummary[] createArray(int size) {
		return new ForeignTransferSummary[size];
	}

	@Override
	public ForeignTransferSummary createFromParcel(Parcel pcl) {
		// Delegates so the framework entry point and the direct helper share one read order.
		return createFromParcelData(pcl);
	}

	@Override
	public ForeignTransferSummary[] newArray(int size) {
		return createArray(size);
	}
}
