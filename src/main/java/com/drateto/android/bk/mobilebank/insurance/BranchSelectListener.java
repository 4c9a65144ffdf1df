/*
 * Wheel-selection listener for insurers with several branches. It maps the chosen index back to a
 * branch name and opens that insurer's detail page.
 */
package com.drateto.android.bk.mobilebank.insurance;

import com.zaltanor.view.WheelPicker;
import com.drateto.android.bk.object.FH000301;

class BranchSelectListener
  implements WheelPicker.OnWheelSelectedListener
{
    final InsuranceList list;
    private final FH000301.Hospital hospital;
    private final String[] branches;

    BranchSelectListener(InsuranceList list, FH000301.Hospital hospital, String[] branches)
    {
        this.list = list;
        this.hospital = hospital;
        this.branches = branches;
    }

    @Override
    public void onSelected(int value)
    {
        // value indexes the same array given to the wheel adapter, so index 1 of {"A","B"} opens
        // branch "B".
        this.list.openHospitalDetail(this.hospital.hospitalName, this.hospital.hospitalId, this.branches[value]);
    }
}
