/*
 * Wheel picker listener bound to one hospital. On selection it opens that hospital's detail,
 * passing the name, the id and the picked entry of names. The picked index must lie within names
 * or the array access throws.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.zaltanor.view.WheelPicker;
import com.drateto.android.bk.object.FH000301;

class HospitalSelectCallback implements WheelPicker.OnWheelSelectedListener {
	private final FH000301.Hospital hospital;
	private final String[] names;
	final HospitalList list;
	
	HospitalSelectCallback(HospitalList list, FH000301.Hospital hospital, String[] names) {
		this.list = list;
		this.hospital = hospital;
		this.names = names;
	}
	
	@Override
	public void onSelected(int index) {
		this.list.openHospitalDetail(this.hospital.hospitalName, this.hospital.hospitalId, this.names[index]);
	}
}
