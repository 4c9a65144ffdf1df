/*
 * Confirms the dialog that OtpCountdownTimer.onFinish shows when the OTP countdown ends, then
 * dismisses it and unwinds the tab's activity stack back to a function list chosen from the shared
 * SslotpState singleton. The info category picks a second-level switch: the transaction type for
 * mobile banking, the NTUH type for hospital, and the module type for insurance. Each matched case
 * passes the destination activity's simple class name to TabNavigator.finishActivitiesExcept. Any
 * unmatched value only dismisses the dialog and closes no activities.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.LoanManage.LoanManageInfo;
import com.drateto.android.bk.mobilebank.agreetransfer.TransferFunctionList;
import com.drateto.android.bk.mobilebank.ctcard.CTCardService;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignExchangeFunctionList;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFCategory;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunction;
import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.mobilebank.otherspayment.OtherPayments;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class FunctionRouteListener implements android.content.DialogInterface.OnClickListener
{
    final OtpCountdownTimer parent;
    
    FunctionRouteListener(OtpCountdownTimer parent)
    {
        this.parent = parent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss(); //dismiss the dialog.
        
        // move to corresponding function...
        switch (SslotpState.getInstance().getInfoCategory())
        {
        case Mobliebank:
            
            // The state is read from SslotpState at click time, so whatever values were stored
            // last before the tap decide the destination.
            switch (SslotpState.getInstance().getTransactionType())
            {
            case Payment:
                // The key is the simple class name without its package, for example
                // "OtherPayments" for the Payment type.
                TabNavigator.finishActivitiesExcept(OtherPayments.class.getSimpleName());
                break;
            case Transfer:
                TabNavigator.finishActivitiesExcept(TransferFunctionList.class.getSimpleName());
                break;
            case Exchange:
                TabNavigator.finishActivitiesExcept(ForeignExchangeFunctionList.class.getSimpleName());
                break;
            case Funds:
                TabNavigator.finishActivitiesExcept(FundList.class.getSimpleName());
                break;
            case Loans:
                TabNavigator.finishActivitiesExcept(LoanManageInfo.class.getSimpleName());
                break;
            case Others:
                TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
                break;
            case Ctcard:
                TabNavigator.finishActivitiesExcept(CTCardService.class.getSimpleName());
                break;
            // Transaction types not listed above end here and leave every activity open.
            default:
                break;
            } //switch(...
            break;
        
        case Hospital:
            // Hospital routing uses the NTUH type instead of the transaction type: Module returns
            // to HospitalFunction and NTUH returns to NTUHFCategory.
            switch (SslotpState.getInstance().getNtuhType())
            {
            case Module:
                TabNavigator.finishActivitiesExcept(HospitalFunction.class.getSimpleName());
                break;
            case NTUH:
                TabNavigator.finishActivitiesExcept(NTUHFCategory.class.getSimpleName());
                break;
            default:
                break;
            }//switch (NtuhType)
            break;
        case Insurance:
            // Insurance has only a Module destination, so any other module type closes nothing.
            switch (SslotpState.getInstance().getModuleType())
            {
            case Module:
                TabNavigator.finishActivitiesExcept(InsuranceFunction.class.getSimpleName());
                break;
            default:
                break;
            }//switch (ModuleType)
            break;
        default:
            break;
        }//switch (InfoCategory)
        
    }//public...
    
}
