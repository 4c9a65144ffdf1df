/*
 * Runnable that applies a hospital-info reply to HospitalFunction. It always hides the loading
 * indicator first, but only an FH000302 reply is applied. It stores the reply, calls loadData,
 * shows or hides the footer by the intra-bank transfer flag, and appends note1 as a text row.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drateto.android.bk.object.FH000302;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

/**
 * Update view for sub-functions of the hospital.
 */
class HospitalFunctionDataTask implements Runnable {
	private final IData data;
	final HospitalFunction function;
	
	HospitalFunctionDataTask(HospitalFunction function, IData data) {
		this.function = function;
		this.data = data;
	}
	
	@Override
	public void run() {
		this.function.hideLoading();
		if (this.data instanceof FH000302) {
			this.function.hospitalInfo = (FH000302) this.data;
			this.function.loadData();
			// Only the exact string "Y" shows the footer; any other value hides it.
			if (this.function.hospitalInfo.intraBankTrns.equals("Y")) {
				this.function.footerContainer.setVisibility(View.VISIBLE);
			}
			else {
				this.function.footerContainer.setVisibility(View.GONE);
			}
			ViewGroup footer = (ViewGroup) this.function.findViewById(R.id.footer_container);
			LayoutInflater inflater = LayoutInflater.from(this.function);
			TextView noteText1 = (TextView) inflater.inflate(R.layout.footer_textview, null);
			noteText1.setText(this.function.hospitalInfo.note1);
			// Each run inflates and appends another note row, so applying a second reply adds a
			// second note.
			footer.addView(noteText1);
			
			// The static current hospital id is set before updateReminderVisibility runs, so that
			// call sees the new hospital.
			HospitalFunction.currentHospitalId = this.function.hospitalInfo.hospitalId;
			this.function.updateReminderVisibility();
		}
	}
}
