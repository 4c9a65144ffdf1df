/*
 * Insurance version of the hospital list screen. It marks the insurance module in AppConfig and
 * SslotpState. A tapped insurer either opens its detail page directly or, when it has several
 * branches, first asks for a branch on a wheel picker.
 */
package com.drateto.android.bk.mobilebank.insurance;

import android.view.View;
import android.widget.AdapterView;

import com.zaltanor.view.WheelPicker;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.hospital.HospitalList;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.wheel.StringWheelAdapter;

public class InsuranceList extends HospitalList
{
    @Override
    protected void onListItemClick(AdapterView l, View v, int position, long id)
    {
        final FH000301.Hospital hospital = (FH000301.Hospital)this.hospitals.get(position);
        
        // SslotpState's module type stays Null while the detail screen or wheel is being opened,
        // and is set to Module afterwards.
        AppConfig.setModuleType(AppConfig.ModuleType.Insurance);
        SslotpState.getInstance().setModuleType(StarterHolder.ModuleType.Null);
        // count is a numeric string. For example, count "3" with branch "A,B,C" shows three
        // choices, while null, empty or "1" passes branch through unchanged.
        if ((hospital.count != null) && (!hospital.count.equals("")) && (Integer.parseInt(hospital.count) > 1))
        {
          final String[] addresses = hospital.branch.split(",");
          WheelPicker.show(this, new StringWheelAdapter(this, addresses), new BranchSelectListener(this, hospital, addresses));
        }
        else
        {
          openHospitalDetail(hospital.hospitalName, hospital.hospitalId, hospital.branch);
        }
        SslotpState.getInstance().setModuleType(StarterHolder.ModuleType.Module);
    }
    
    @Override
    protected String getTitleText()
    {
      return "產壽險服務";
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        // Assigned after super.onPreInit, so this is the value left in effect.
        this.currentHospitalType = AppInfoHelper.ServiceType.Insurance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SslotpState.getInstance().setModuleType(StarterHolder.ModuleType.Null);
    }
    
    @Override
    protected void onResume(){
        super.onResume();    	
        // Reset on every resume, so the insurance category is restored whenever the screen returns
        // to the front.
        SslotpState.getInstance().setInfoCategory(StarterHolder.InfoCategory.Insurance);
    } 
    
}
