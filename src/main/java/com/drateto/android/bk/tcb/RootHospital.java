/*
 * Activity group that picks the first child screen for the hospital or insurance entry and records
 * the pick in serviceKind. When AppConfig.getShowMenu() is true, it reads the "medical_insurance"
 * int from the launch extras. Otherwise it opens HospitalList. The intent carries a
 * "medical_insurance_model" string and goes to startActivityByControl.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.hospital.HospitalList;
import com.drateto.android.bk.mobilebank.insurance.InsuranceList;
import com.drateto.android.bk.mobilebank.insurance.InsuranceServiceTypes;
import com.drateto.android.compatible.widget.TabWidget;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

public class RootHospital extends PushActivityGroup 
{
	/**
	 * Public and static, so any class can read it. onCreate resets it to Null before it chooses.
	 */
	public static InsuranceServiceTypes.ServiceKind serviceKind=InsuranceServiceTypes.ServiceKind.Null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		serviceKind=InsuranceServiceTypes.ServiceKind.Null;
		int choice=0;
		if(AppConfig.getShowMenu())
		{
			Bundle bundle=this.getIntent().getExtras();
			choice=bundle.getInt("medical_insurance",0);
		}
		
		Intent intent =new Intent();
		
		if(AppConfig.getShowMenu())
		{
			// The values are TCBInsurance.ServiceKind ordinals: hospital is 4 and insurance is 5.
			// Any other value, including the default 0, opens HospitalList with the kind set to
			// Null.
			if(choice==TCBInsurance.ServiceKind.hospital.ordinal())
			{
				serviceKind=InsuranceServiceTypes.ServiceKind.Hospital;
				intent.setClass(this,HospitalList.class).putExtra("medical_insurance_model", "1");
			}
			else if(choice==TCBInsurance.ServiceKind.insurance.ordinal())
			{
				serviceKind=InsuranceServiceTypes.ServiceKind.Insurance;
				// Reaches through the parent activity's android.R.id.tabhost view and hides its
				// tab bar while the insurance list shows.
				TabWidget tabWidget=(TabWidget) this.getParent().findViewById(android.R.id.tabhost).findViewById(android.R.id.tabs);
				tabWidget.setVisibility(View.GONE);
				intent.setClass(this,InsuranceList.class).putExtra("medical_insurance_model", "2");
			}
			else
			{
				serviceKind=InsuranceServiceTypes.ServiceKind.Null;
				intent.setClass(this,HospitalList.class).putExtra("medical_insurance_model", "1");
			}
		}
		else
		{
			intent.setClass(this,HospitalList.class).putExtra("medical_insurance_model", "1");
		}
		
		this.startActivityByControl(intent);
	}
}
