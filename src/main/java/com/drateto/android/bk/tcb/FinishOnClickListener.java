/*
 * Decides what a back or close button does for the screen that owns it: a click either finishes
 * that activity or hands control to the tab navigator. The listener keeps the activity given at
 * construction and, on each click, tests its runtime class against a fixed set of screen types in
 * a chain of checks. The first match calls finish and returns at once. A WebViewTcb screen is
 * finished only when the running application's package name is one of three listed values. Any
 * activity that matches nothing falls through to the tab navigator.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.view.View;

import com.drateto.android.bk.finacnceinfo.FinanceInfo;
import com.drateto.android.bk.mobilebank.LoanManage.CheckTotalLoans;
import com.drateto.android.bk.mobilebank.LoanManage.LoanManageInfo;
import com.drateto.android.bk.mobilebank.LoanManage.OverDueDebitDetail;
import com.drateto.android.bk.mobilebank.LoanManage.PayInterestAndCaptialLogin;
import com.drateto.android.bk.mobilebank.LoanManage.PayInterestAndCaptialLoginForDueDate;
import com.drateto.android.bk.mobilebank.LoanManage.PayLoansAndInterest;
import com.drateto.android.bk.mobilebank.LoanManage.SearchPeriodBorrow;
import com.drateto.android.bk.mobilebank.agreetransfer.AgreeTransfer;
import com.drateto.android.bk.mobilebank.agreetransfer.ConfirmInterruptCurrentAndSaves;
import com.drateto.android.bk.mobilebank.agreetransfer.ConfrimWriteOffForwardTrans;
import com.drateto.android.bk.mobilebank.agreetransfer.CurrentAndSavesToDeferral;
import com.drateto.android.bk.mobilebank.agreetransfer.ForwardAgreeTransfer;
import com.drateto.android.bk.mobilebank.agreetransfer.ForwardTransSearchAndWriteOff;
import com.drateto.android.bk.mobilebank.agreetransfer.InterruptCurrentAndSaves;
import com.drateto.android.bk.mobilebank.ctcard.PersonalCTCardPayLogIn;
import com.drateto.android.bk.mobilebank.ctcard.VACTCardBill;
import com.drateto.android.bk.mobilebank.ctcard.VACTCardDetailBill;
import com.drateto.android.bk.mobilebank.depositsearch.CheckTotalDeposit;
import com.drateto.android.bk.mobilebank.depositsearch.InsufficiencyDepositSearch;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.depositsearch.NowadaysRemitDetail;
import com.drateto.android.bk.mobilebank.depositsearch.NowadaysRemitSearch;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignDeferralDepositDetail;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignDepositTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignExchangeDeposit;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignExchangeFunctionList;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignInterruptCurrentAndSaves;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignSynthesisDepositDetail;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignToTwTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.SearchPeriodForeignDeposit;
import com.drateto.android.bk.mobilebank.foreignexchange.ShowForeignDepositRate;
import com.drateto.android.bk.mobilebank.foreignexchange.ShowForeignDepositRateOther;
import com.drateto.android.bk.mobilebank.foreignexchange.ShowForeignExchangeRate;
import com.drateto.android.bk.mobilebank.foreignexchange.SynthesisCurrentAcct;
import com.drateto.android.bk.mobilebank.foreignexchange.TwToForeignTransfer;
import com.drateto.android.bk.mobilebank.funds.convert.FundsConvertList;
import com.drateto.android.bk.mobilebank.funds.report.FundsBalanceReport;
import com.drateto.android.bk.mobilebank.funds.report.FundsBalanceReportDetails;
import com.drateto.android.bk.mobilebank.funds.report.FundsRealizeBalanceSearch;
import com.drateto.android.bk.mobilebank.funds.report.FundsTransBalance;
import com.drateto.android.bk.mobilebank.funds.report.FundsTransDetails;
import com.drateto.android.bk.mobilebank.funds.report.RecentRealizeBalance;
import com.drateto.android.bk.mobilebank.funds.report.RecentRealizeBalanceDetail;
import com.drateto.android.bk.mobilebank.funds.risktest.FundRiskTest;
import com.drateto.android.bk.mobilebank.funds.risktest.NoneVipQuestion;
import com.drateto.android.bk.mobilebank.funds.risktest.RiskTestResonseSubmit;
import com.drateto.android.bk.mobilebank.hospital.HospitalBillingPay;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunctionInfo;
import com.drateto.android.bk.mobilebank.hospital.HospitalList;
import com.drateto.android.bk.mobilebank.hospital.HospitalListOld;
import com.drateto.android.bk.mobilebank.hospital.NTUHFCategory;
import com.drateto.android.bk.mobilebank.hospital.NTUHFInfo;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.mobilebank.hospital.OutAcctToMedicalFee;
import com.drateto.android.bk.mobilebank.hospital.OutAcctToMedicalFeeFromList;
import com.drateto.android.bk.mobilebank.hospital.QrCodeRestore;
import com.drateto.android.bk.mobilebank.hospital.QrCodeRestoreDetails;
import com.drateto.android.bk.mobilebank.hospital.TreatmentList;
import com.drateto.android.bk.mobilebank.hospital.TreatmentPayList;
import com.drateto.android.bk.mobilebank.hospital.TreatmentPayListDetail;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.insurance.InsuranceBillingPay;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunction;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunctionInfo;
import com.drateto.android.bk.mobilebank.insurance.InsuranceList;
import com.drateto.android.bk.mobilebank.otherservice.AddressRevise;
import com.drateto.android.bk.mobilebank.otherservice.EmailRevise;
import com.drateto.android.bk.mobilebank.otherservice.InternetAgentRevise;
import com.drateto.android.bk.mobilebank.otherservice.InternetKeyPassRevise;
import com.drateto.android.bk.mobilebank.otherservice.ReivseUsuallyUseAcct;
import com.drateto.android.bk.mobilebank.otherservice.UsuallyUseAcctSetUp;
import com.drateto.android.bk.mobilebank.otherservice.WriteOffAgreeTransferAcct;
import com.drateto.android.bk.mobilebank.otherspayment.ChosePayHinetFee;
import com.drateto.android.bk.mobilebank.otherspayment.ElectricityFee;
import com.drateto.android.bk.mobilebank.otherspayment.HealthInsurance;
import com.drateto.android.bk.mobilebank.otherspayment.HinetFeeList;
import com.drateto.android.bk.mobilebank.otherspayment.HinetFeeLogin;
import com.drateto.android.bk.mobilebank.otherspayment.LaborInsurance;
import com.drateto.android.bk.mobilebank.otherspayment.NationalAnnuity;
import com.drateto.android.bk.mobilebank.otherspayment.OtherPayments;
import com.drateto.android.bk.mobilebank.otherspayment.TaxPayDetail;
import com.drateto.android.bk.mobilebank.otherspayment.TaxPayInfo;
import com.drateto.android.bk.mobilebank.otherspayment.TuitionLogin;
import com.drateto.android.bk.mobilebank.otherspayment.WaterFee;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.NoneSetCodeRevise;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.ProtectCodeRevise;
import com.drateto.android.bk.mobilebank.otherspayment.vibo.VIBOFeePayAcctChoser;
import com.drateto.android.bk.mobilebank.otherspayment.vibo.VIBOFeeConfirm;
import com.drateto.android.bk.recentnews.RecentNewsMenus;
import com.drateto.android.bk.recentnews.ShowDetail;
import com.drateto.android.bk.servicesite.ServiceSiteInfo;
import com.drateto.android.bk.tcb.sslotp.service.security.SSLOTPatChangeSecurityQuery;
import com.drateto.android.bk.tcb.sslotp.service.ssl.SSLOTPatSSLID4QueryWithShared;

/**
 * Every matching branch does the same thing, finish and return, so the order of the checks never
 * changes the outcome; only whether some check matches matters. To make another screen close on
 * click, add its class to one of the tests; a screen left out is not finished and instead reaches
 * the tab refresh at the end of onClick.
 */
class FinishOnClickListener implements View.OnClickListener{
	/**
	 * The screen this listener acts on, fixed for the listener's lifetime. Nothing checks it for
	 * null: a null activity fails every instanceof test and then throws NullPointerException at
	 * the getPackageName call in the WebViewTcb check.
	 */
	private final Activity activity;
	
	/**
	 * Package-private, so only classes in this package can create the listener. The same activity
	 * that installs the listener on its button is the one passed here.
	 */
	FinishOnClickListener(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * The clicked view v is never read; the result depends only on the stored activity. Because
	 * instanceof also matches subclasses, a screen that extends any listed class is finished too.
	 */
	@Override
	public void onClick(View v) {
		if(activity instanceof RecentNewsMenus){
			activity.finish();
			return;
		}
		
		if(activity instanceof FinanceInfo){
			activity.finish();
			return;
		}
		
		if(activity instanceof MobileBank){
			activity.finish();
			return;
		}
		
		if(activity instanceof ServiceSiteInfo){
			activity.finish();
			return;
		}
		
		// HospitalList, HospitalListOld and HospitalFunctionInfo share one combined test; for
		// example an open HospitalListOld screen matches here and is finished without reaching any
		// later check.
		if((activity instanceof HospitalList) || (activity instanceof HospitalListOld) || 
				(activity instanceof HospitalFunctionInfo)){
			activity.finish();
			return;
		}
		
		// The hospital, QR restore, fund report, VIBO fee, risk test, insurance and SSLOTP screens
		// below each have their own single-class test but behave exactly like the combined tests,
		// so they could be merged without changing behaviour.
		if(activity instanceof NTUHFInfo){
			activity.finish();
			return;
		}
		if(activity instanceof NTUHFCategory){
			activity.finish();
			return;
		}
		if(activity instanceof NTUHFunctionList){
			activity.finish();
			return;
		}
		if(activity instanceof QrCodeRestore){
			activity.finish();
			return;
		}
		if(activity instanceof QrCodeRestoreDetails){
			activity.finish();
			return;
		}
		// Fund screens are matched class by class, including detail screens such as
		// FundsBalanceReportDetails and FundsTransDetails, so each detail screen closes on its own
		// and returns to whatever activity lies beneath it in the task.
		if(activity instanceof FundsConvertList){
			activity.finish();
			return;
		}
		if(activity instanceof FundsBalanceReportDetails){
			activity.finish();
			return;
		}
		if(activity instanceof FundsTransDetails){
			activity.finish();
			return;
		}
		if(activity instanceof FundsTransBalance){
			activity.finish();
			return;
		}
		if(activity instanceof FundsBalanceReport){
			activity.finish();
			return;
		}
		if(activity instanceof FundsRealizeBalanceSearch){
			activity.finish();
			return;
		}
		if(activity instanceof RecentRealizeBalance){
			activity.finish();
			return;
		}
		if(activity instanceof VIBOFeeConfirm){
			activity.finish();
			return;
		}
		if(activity instanceof VIBOFeePayAcctChoser){
			activity.finish();
			return;
		}
		if(activity instanceof RecentRealizeBalanceDetail){
			activity.finish();
			return;
		}
		// ShowDetail is tested apart from RecentNewsMenus, so each news screen that owns this
		// listener closes by itself and only that one screen is finished per click.
		if(activity instanceof ShowDetail){
			activity.finish();
			return;
		}
		
		if(activity instanceof NoneVipQuestion){
			activity.finish();
			return;
		}
		
		if(activity instanceof FundRiskTest){
			activity.finish();
			return;
		}
		
		if(activity instanceof RiskTestResonseSubmit){
			activity.finish();
			return;
		}
		// WebActivity from the hospital package is finished unconditionally, unlike WebViewTcb
		// below, which depends on the application package name.
		if(activity instanceof WebActivity){
			activity.finish();
			return;
		}
		if(activity instanceof InsuranceList){
			activity.finish();
			return;
		}
		if(activity instanceof InsuranceFunction){
			activity.finish();
			return;
		}
		
		if(activity instanceof InsuranceFunctionInfo){
			activity.finish();
			return;
		}
		
		if(activity instanceof InsuranceBillingPay){
			activity.finish();
			return;
		}
		if(activity instanceof HospitalBillingPay){
			activity.finish();
			return;
		}
		
		// The two SSLOTP query screens close on click like the others; nothing is done here beyond
		// finishing them.
		if(activity instanceof SSLOTPatChangeSecurityQuery){
			activity.finish();
			return;
		}
		
		if(activity instanceof SSLOTPatSSLID4QueryWithShared){
			activity.finish();
			return;
		}
		
		// Context.getPackageName returns the application's package name, not the Java package of
		// the activity class, so this test depends on which application the code runs in. With the
		// package name com.drateto.android.bk.recentnews a WebViewTcb screen is finished here;
		// with any other package name the same screen matches nothing else and falls through to
		// the tab refresh.
		if((activity.getPackageName().equals("com.drateto.android.bk.servicesite")
				|| activity.getPackageName().equals("com.drateto.android.bk.recentnews")
				|| activity.getPackageName().equals("com.drateto.android.bk.finacnceinfo"))
				&& activity instanceof WebViewTcb){
			activity.finish();
			return;
		}
		
		// One combined test for the account, loan, deposit, foreign exchange, payment, settings,
		// certificate and treatment screens. The instanceof operands are evaluated left to right
		// and the test stops at the first true one, but since every match leads to the same
		// finish, which operand matched does not matter.
		if((activity instanceof CheckTotalLoans) || (activity instanceof CheckTotalDeposit)
				|| (activity instanceof InsufficiencyDepositSearch) || (activity instanceof NowadaysRemitSearch)
				|| (activity instanceof ShowForeignExchangeRate) || (activity instanceof PayLoansAndInterest) 
				|| (activity instanceof PayInterestAndCaptialLoginForDueDate) || (activity instanceof PayInterestAndCaptialLogin) 
				|| (activity instanceof OverDueDebitDetail) || (activity instanceof TaxPayInfo)
				|| (activity instanceof PersonalCTCardPayLogIn) || (activity instanceof ElectricityFee)
				|| (activity instanceof HealthInsurance) || (activity instanceof HinetFeeLogin)
				|| (activity instanceof HinetFeeList) || (activity instanceof ChosePayHinetFee)
				|| (activity instanceof LaborInsurance) || (activity instanceof NationalAnnuity)
				|| (activity instanceof TuitionLogin) || (activity instanceof WaterFee)
				|| (activity instanceof EmailRevise) || (activity instanceof AddressRevise)
				|| (activity instanceof UsuallyUseAcctSetUp) || (activity instanceof SearchPeriodBorrow) 
				|| (activity instanceof VACTCardBill) || (activity instanceof VACTCardDetailBill)
				|| (activity instanceof AgreeTransfer) || (activity instanceof ForwardAgreeTransfer)
				|| (activity instanceof ForwardTransSearchAndWriteOff) || (activity instanceof CurrentAndSavesToDeferral)
				|| (activity instanceof InterruptCurrentAndSaves) || (activity instanceof ConfirmInterruptCurrentAndSaves) 
				|| (activity instanceof ConfrimWriteOffForwardTrans) || (activity instanceof ForeignExchangeDeposit) 
				|| (activity instanceof TwToForeignTransfer) || (activity instanceof ForeignToTwTransfer)
				|| (activity instanceof ForeignDepositTransfer) || (activity instanceof ForeignDeferralDepositDetail)
				|| (activity instanceof SynthesisCurrentAcct) || (activity instanceof ShowForeignDepositRate)
				|| (activity instanceof ShowForeignDepositRateOther) || (activity instanceof ForeignSynthesisDepositDetail)
				|| (activity instanceof ForeignInterruptCurrentAndSaves) || (activity instanceof InternetAgentRevise)
				|| (activity instanceof InternetKeyPassRevise) || (activity instanceof SearchPeriodForeignDeposit)
				|| (activity instanceof NowadaysRemitDetail) || (activity instanceof ReivseUsuallyUseAcct)
				|| (activity instanceof WriteOffAgreeTransferAcct) || (activity instanceof CertificateInfo)
				|| (activity instanceof NoneSetCodeRevise) || (activity instanceof ProtectCodeRevise)
				|| (activity instanceof TaxPayDetail) || (activity instanceof OtherPayments)
				|| (activity instanceof LoanManageInfo) || (activity instanceof ForeignExchangeFunctionList)
				|| (activity instanceof TreatmentPayList) || (activity instanceof TreatmentPayListDetail)
				|| (activity instanceof TreatmentList) || (activity instanceof OutAcctToMedicalFee)
				|| (activity instanceof OutAcctToMedicalFeeFromList)){
			// finish asks the framework to close the activity and return to the previous one in
			// its task. The return is needed so that a finished screen does not also fall through
			// to the tab refresh below.
			activity.finish();
			return;
		}
		
		// Any other screen is left open and handed to the tab navigator
		TabNavigator.refreshCurrentTab();
	}

}
