package com.drateto.android.bk.mobilebank.insurance;

import com.zaltanor.view.WheelPicker;
import com.drateto.android.bk.object.FH000301;

/**
 * Opens the detail for the branch picked on the wheel.
 */
class BranchSelectListener
  implements WheelPicker.OnWheelSelectedListener
{
    final InsuranceList list;
    private final FH000301.Hospital hospital;
    private final String[] branches;

    BranchSelectListener(InsuranceList list1, FH000301.Hospital fHospital, String[] string)
    {
        this.list = list1;
        this.hospital = fHospital;
        this.branches = string;
    }

    @Override
    public void onSelected(int value)
    {
        // value indexes the split branch array, so it must lie in range.
        this.list.openHospitalDetail(this.hospital.hospitalName, this.hospital.hospitalId, this.branches[value]);
    }
}
