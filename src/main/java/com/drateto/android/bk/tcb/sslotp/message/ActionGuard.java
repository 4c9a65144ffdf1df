/*
 * Decides whether a banking action may go ahead by showing a notice or block dialog, and helps
 * preset the security method on a SecurityUserControl. Each guard method reads the shared
 * SslotpState singleton: the function or info category, the encryption type, the agreement flags,
 * and the user's AuthStatus and PwdStatus. It then picks one message ID, passes it to
 * TransactionMessages.showMessageDialog and returns true. A path that shows nothing returns false,
 * so true means exactly one dialog was shown. The show…Notice wrappers pass TransferType.Null,
 * which always lands in a guard's default type branch. The select methods test whether a
 * SecurityType code contains the CA, OTP or SSL code and, on a match, set the control's selected
 * result.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.app.Activity;
import android.view.View;

import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransferType;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityUserControl;

/**
 * SSL相關處理
 */
public class ActionGuard
{
    /**
     * 安控 操作用
     */
    public static boolean showSecurityNotice(Activity activity)
    {
	// Shows message 129 for each of the seven listed function categories without consulting any
	// other state. A category missing from this list leaves the result false.
	boolean action = false;

	// Switching on an enum value throws NullPointerException if getFunctionCategory() returns
	// null, so callers rely on a category having been stored first.
	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
	    TransactionMessages.showMessageDialog(activity, 129);
	    action = true;
	    break;
	}

	return action;
    }

    /**
     * 安控 操作用
     */
    public static boolean guardPaymentAction(Activity activity, TransferType type)
    {
	// For Transfer, the TransferType decides. AgreeTransfer and ForwardAgreeTransfer are blocked
	// with message 131 only while the agreement status is "0". Every other type, including Null
	// from showPaymentBlockNotice, is blocked outright. The other listed categories always get
	// 131.
	boolean action = false;

	switch (SslotpState.getInstance().getFunctionCategory())
	{
	    case Transfer:
		switch (type)
		{
		    case AgreeTransfer:
		    case ForwardAgreeTransfer:
			{
			    // Comparing from the literal keeps a null agreement status from throwing. Null, or
			    // any value other than "0", lets the agreement transfer through with no dialog.
			    if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
				{
				TransactionMessages.showMessageDialog(activity, 131);
				action = true;
			    }
		    }
		    break;
		default:
		    TransactionMessages.showMessageDialog(activity, 131);
		    action = true;
		    break;
	    }
	    break;
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
	    TransactionMessages.showMessageDialog(activity, 131);
	    action = true;
	    break;
	}

	return action;
    }
    
    /**
     * 安控 操作用
     */
    public static boolean showAuthRequiredNotice(Activity activity)
    {
	// Message 130 appears only when AuthStatus or PwdStatus equals "1". If both hold any other
	// value, including null, nothing is shown and false is returned.
	boolean action = false;
	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
	    //有身份驗證的時候
	    if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus)) 
	    {
	    	TransactionMessages.showMessageDialog(activity, 130);
	    	action = true;
	    }
	    break;	
	}
	
	return action;
    }
    
    /**
     * 安控 操作用
     */
    public static boolean guardTransferAction(Activity activity, TransferType type)
    {
	// Without the "1" auth or password flag, every category returns false. With the flag, the
	// non-Transfer categories always get message 132. Transfer then depends on the encryption
	// type: OTP is always blocked. Any other type blocks agreement transfers only when the
	// agreement status is "0", and blocks every other TransferType.
	boolean action = false;
	
	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
		
		if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
		{
		    // Example: AuthStatus "1", encryption SSL, type AgreeTransfer and agreement status
		    // "1". The default branch runs, the agreement check fails, and the method returns
		    // false.
		    switch (SslotpState.getInstance().getEncryptType())
		    {
			case OTP:
			    
				TransactionMessages.showMessageDialog(activity, 132);
				    action = true;
				    
				break;
				
			default:
				switch (type)
				{
				case AgreeTransfer:
				case ForwardAgreeTransfer:
				{
					if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
					{
					TransactionMessages.showMessageDialog(activity, 132);
						action = true;
					}
				}
				break;
					default:
						TransactionMessages.showMessageDialog(activity, 132);
						action = true;
						break;
				}
			    break;
		    }
		}
	    break;
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
	    if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    {
		TransactionMessages.showMessageDialog(activity, 132);
		action = true;   
	    }
		break;
	}

	return action;
    }
    
    /**
     * TransferType.Null sends a Transfer category to guardPaymentAction's default branch. Message
     * 131 therefore shows for any of the seven listed categories.
     */
    public static boolean showPaymentBlockNotice(Activity activity)
    {
	return guardPaymentAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardForeignAction(Activity activity, TransferType type)
    {
	// Here the auth flag overrides the agreement check. An agreement transfer with AuthStatus or
	// PwdStatus "1" is blocked with message 133 whatever its agreement status. Without the flag it
	// is blocked only when the status is "0". Other transfer types and all other listed categories
	// always get 133.
	boolean action = false;

	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
	    switch(type)
	    {
	    case AgreeTransfer:
	    case ForwardAgreeTransfer:
	    	{
	    		if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    		{
	    			TransactionMessages.showMessageDialog(activity, 133);
	    			action = true;
	    		}
	    		else
	    		{
	    			if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
	    			{
	    				TransactionMessages.showMessageDialog(activity, 133);
	    			action = true;
	    			}
	    		}
	    	}
		break;
	    // No break follows, but as the last label of the inner switch it simply leaves that switch
	    // and reaches the outer break.
	    default:
			TransactionMessages.showMessageDialog(activity, 133);    		
			action = true;
    	}	
	    break;
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
	    TransactionMessages.showMessageDialog(activity, 133);
	    action = true;  
	    
	    break;
	}

	return action;
    }

    /**
     * With TransferType.Null, guardTransferAction treats a Transfer as an ordinary transfer. Once
     * the auth flag is set, message 132 shows for every encryption type.
     */
    public static boolean showAuthBlockNotice(Activity activity)
    {
	return guardTransferAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardCurrentAction(Activity activity, TransferType type)
    {
	// For agreement transfers under OTP encryption with the auth flag set, message 136 shows and
	// the method returns at once.
	boolean action = false;

	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
		switch (type)
		{
		case AgreeTransfer:
		case ForwardAgreeTransfer:
		    { 
		    	switch (SslotpState.getInstance().getEncryptType())
		    	{
					case OTP:
					{
						if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||
								"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))	
						{
							    TransactionMessages.showMessageDialog(activity, 136);
						    	return true;
						}	
					}
					// When OTP encryption has no auth flag, control falls through into this empty
					// default. It then reaches the agreement check below, just as every other
					// encryption type does.
					default:
					{
					}
	    		}	    	
					// Example: OTP encryption, AuthStatus "0", PwdStatus "0", agreement status
					// "0". There is no early return, so this check shows 136 and returns true.
					if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
					{
					    TransactionMessages.showMessageDialog(activity, 136);
					    action = true;
					}
			}
			break;

		default:
		    TransactionMessages.showMessageDialog(activity, 136);
		    action = true;  
	    	}
			break;
    	case Payment:
    	case Loans:
    	case Exchange:
    	case Ctcard:
    	case Funds:
    	case Others:
    	    TransactionMessages.showMessageDialog(activity, 136);
    	    action = true; 	    
    	    break;
	}

	return action;
    }

    /**
     * TransferType.Null sends a Transfer category to guardForeignAction's default branch. Message
     * 133 then shows for every listed category without consulting the auth flag.
     */
    public static boolean showTransferBlockNotice(Activity activity)
    {
	return guardForeignAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardSavesAction(Activity activity, TransferType type)
    {
	// Follows the same decision shape as guardPaymentAction, with message 137. Agreement transfers
	// are gated on agreement status "0"; everything else in the listed categories is blocked.
	boolean action = false;

	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
		switch(type)
		{
		case AgreeTransfer:
		case ForwardAgreeTransfer:
		    {
				if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
				{
				    TransactionMessages.showMessageDialog(activity, 137);
				    action = true;
				}
		    }
		    break;
		default:
			TransactionMessages.showMessageDialog(activity, 137);
			action = true;    		
    		}
		break;
    	case Payment:
    	case Loans:
    	case Exchange:
    	case Ctcard:
    	case Funds:
    	case Others:
    	    TransactionMessages.showMessageDialog(activity, 137);
    	    action = true;   
    	    break;
	}

	return action;
    }

    /**
     * 安控 操作用
     */
    public static boolean showLoanBlockNotice(Activity activity)
    {
	// Takes no TransferType. For Transfer, the encryption type alone decides: SSL always shows
	// message 134. CA and SSL_CA show it only when the agreement status is "0". SSL_OTP or any
	// other type shows nothing. The other listed categories always get 134.
	boolean action = false;
	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
	    switch (SslotpState.getInstance().getEncryptType())
	    {
	    case SSL:
	    	TransactionMessages.showMessageDialog(activity, 134);
	    	action = true;
	        break;
	    case CA:
		case SSL_CA:
		    {
			if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
			{
			    TransactionMessages.showMessageDialog(activity, 134);
			    action = true;
			}
		    }
		    break;
	    // SSL_OTP is grouped with default, so a Transfer using it leaves the result false.
	    case SSL_OTP:
		default:
		break;
	    }
	    break;
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
		TransactionMessages.showMessageDialog(activity, 134);
		action = true;  	    
	    break;
	}

	return action;
    }

    /**
     * 安控 操作用
     */
    public static boolean guardFundAction(Activity activity, TransferType type)
    {
	// Same decision shape as guardSavesAction, with message 138.
	boolean action = false;

	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
		switch(type)
		{
		case AgreeTransfer:
		case ForwardAgreeTransfer:
		{
				if ("0".equals(SslotpState.getInstance().getAgreementStatus()))
				{
				TransactionMessages.showMessageDialog(activity, 138);
				action = true;
			    }
		    }
		break;
		default:
			TransactionMessages.showMessageDialog(activity, 138);
			action = true;    		
    		}
        break;
    	case Payment:
    	case Loans:
    	case Exchange:
    	case Ctcard:
    	case Funds:
    	case Others:
    	    TransactionMessages.showMessageDialog(activity, 138);
    	    action = true; 
    	    break;
	}

	return action;
    }

    /**
     * 安控 操作用
     */
    public static boolean showDepositBlockNotice(Activity activity)
    {
	// Nothing is shown unless AuthStatus or PwdStatus is "1". With the flag, the non-Transfer
	// categories get message 135. For Transfer, CA_OTP and SSL_CA_OTP with agreement status "0"
	// show 135 and return early.
	boolean action = false;
	switch (SslotpState.getInstance().getFunctionCategory())
	{
	case Transfer:
		//有身份驗證的時候
		if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus)) 
		{
			switch (SslotpState.getInstance().getEncryptType())
			{
			case CA_OTP:
			case SSL_CA_OTP:
				{
					if ("0".equals(SslotpState.getInstance()
							.getAgreementStatus()))
					{
						TransactionMessages.showMessageDialog(
								activity,
								135);
						return true;
					}
				}
				break;
			default:
				break;
			}
			// Every Transfer case that did not return early reaches this line, including CA_OTP
			// with a non-"0" agreement status. A Transfer with the flag set therefore always ends
			// in message 135; the switch above only decides whether it returns early.
			TransactionMessages.showMessageDialog(
					activity,
					135);
			action = true;
		}
	    break;
	case Payment:
	case Loans:
	case Exchange:
	case Ctcard:
	case Funds:
	case Others:
		if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus)) //有身份驗證的時候
		{
		    TransactionMessages.showMessageDialog(activity, 135);
		    action = true; 
		}
		break;
	}
	
	return action;
    }
    
    /**
     * 安控 操作用  醫療專區
     */
    public static boolean guardHospitalAction(Activity activity, TransferType type)
    {
	// Branches first on the info category rather than the function category. Hospital and
	// Insurance show message 560 when the current hospital is registered and 138 when it is not,
	// so both always return true. Mobliebank falls back to a function-category check with message
	// 139. Any other info category returns false.
	boolean action = false;
	String categoryCode = "";
	
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
        // 醫療專區為 "1"，其餘為 "2"
        categoryCode = (SslotpState.getInstance().getInfoCategory()
                == StarterHolder.InfoCategory.Hospital ? "1"
                : "2");
            	
        if (SslotpState
		.getInstance().isRegistered(String.format("%s-%s", categoryCode, HospitalFunction.currentHospitalId)))
        {
		    TransactionMessages.showMessageDialog(activity, 560);
		    action = true;
        }
        else
        {
        	TransactionMessages.showMessageDialog(activity, 138);
        	action = true;
        }
	    break; 
	case Mobliebank:
	    // Only Transfer and Payment are handled under Mobliebank; other function categories return
	    // false. Agreement transfers here check getMobileAgreementStatus(), not the
	    // getAgreementStatus() used by the Transfer-only guards.
	    switch (SslotpState.getInstance().getFunctionCategory())
	    {
	    case Transfer:
					switch(type)
					{
					case AgreeTransfer:
					case ForwardAgreeTransfer:
					{
							if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
							{
							    TransactionMessages.showMessageDialog(activity, 139);
							    action = true;
							}
					}
					break;
					default:
						 TransactionMessages.showMessageDialog(activity, 139);
	        	    	 action = true;	    
					}
			break;
	    case Payment:
	    	 TransactionMessages.showMessageDialog(activity, 139);
	    	 action = true;    
     	    break;
	    }
	}

	return action;
    }

    /**
     * Delegates with TransferType.Null. A Mobliebank Transfer with the auth flag and non-OTP
     * encryption therefore reaches the default type branch and shows message 140.
     */
    public static boolean showFundsBlockNotice(Activity activity)
    {
	return guardMobileAction(activity, TransferType.Null);
    }
    
    /**
     * 安控 操作用
     */
    public static boolean guardMobileAction(Activity activity, TransferType type)
    {
	// For Hospital and Insurance, a registered key shows 560 only when the auth flag is set, while
	// an unregistered key always shows 138. For Mobliebank, Transfer requires the flag: OTP then
	// always shows 140, and other encryption types gate agreement transfers on mobile agreement
	// status "0". Payment shows 213 only with the flag.
	boolean action = false;
	String categoryCode = "";
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
        categoryCode = (SslotpState.getInstance().getInfoCategory()
                == StarterHolder.InfoCategory.Hospital ? "1"
                : "2");
            
        // Unlike guardHospitalAction, a registered hospital with neither AuthStatus nor PwdStatus
        // at "1" returns false here.
        if (SslotpState
            .getInstance().isRegistered(String.format("%s-%s", categoryCode, HospitalFunction.currentHospitalId)))
        {
        	if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
				||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))	
        	{
			    TransactionMessages.showMessageDialog(activity, 560);
			    action = true;
        	}
        } 	
        else
        {
        	TransactionMessages.showMessageDialog(activity, 138);
        	action = true;
        }
    	break; 
	case Mobliebank:
			switch (SslotpState.getInstance().getFunctionCategory())
			{
			case Transfer:
			{
				if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
						|| "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
				{
					switch (SslotpState.getInstance().getEncryptType())
					{
					case OTP:
					{
						TransactionMessages.showMessageDialog(activity, 140);
						action = true;
							break;
						}
						default:
						{ 
							switch (type)
							{
							case AgreeTransfer:
							case ForwardAgreeTransfer:
							{
								if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
								{
									TransactionMessages.showMessageDialog(
											activity,
											140);
									action = true;
								}
							}
							break;

							default:
								TransactionMessages.showMessageDialog(
										activity,
										140);
							action = true;
						}
					}

					break;
					}
				}
				// This break ends the Transfer case. Without it, Transfer would fall into the
				// Payment block and could show message 213 after 140.
				break;
			}
		case Payment:
		{
				if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
						|| "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
				{
					TransactionMessages.showMessageDialog(activity, 213);
				action = true;
			}
		}
		break;
		}
			break;
		}

	return action;
    }
    
    /**
     * Delegates with TransferType.Null, so a Mobliebank Transfer reaches the default branch of
     * guardInsuranceAction and shows message 141.
     */
    public static boolean showExchangeBlockNotice(Activity activity)
    {
	return guardInsuranceAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardInsuranceAction(Activity activity, TransferType type)
    {
	// Hospital and Insurance always show message 141 and return true. The registration lookup
	// still runs, but both outcomes show the same message. Mobliebank follows guardForeignAction's
	// rule using the mobile agreement status: for agreement types, the auth flag overrides the
	// agreement check.
	boolean action = false;
	String categoryCode = "";
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
        categoryCode = (SslotpState.getInstance().getInfoCategory()
	    	== StarterHolder.InfoCategory.Hospital ? "1"
	    	 : "2");
        if (SslotpState
	    .getInstance().isRegistered(String.format("%s-%s", categoryCode, HospitalFunction.currentHospitalId)))
        {
		    TransactionMessages.showMessageDialog(activity, 141);
		    action = true;
        }
        else
        {
        	TransactionMessages.showMessageDialog(activity, 141);
        	action = true;
        }  	
	    break; 
	case Mobliebank:
	    switch (SslotpState.getInstance().getFunctionCategory())
	    {
	    case Transfer:
	    	switch(type)
	    	{
	    	case AgreeTransfer:
	    	case ForwardAgreeTransfer:
	    		{
	    			if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
    				||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    			{
						TransactionMessages.showMessageDialog(activity, 141);
				    action = true;
	    			}
	    			else
	    			{
				    if("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
				    {
					    TransactionMessages.showMessageDialog(activity, 141);
					action = true;
				    }
	    			}
	    		}
	    		break;
	    	default:
	    	 	TransactionMessages.showMessageDialog(activity, 141);
	    	 	action = true;
	    		}
	    	break;
	    case Payment:
		 	TransactionMessages.showMessageDialog(activity, 141);
		 	action = true;   
	    break;
	    }
	}
	return action;
    }
    
    /**
     * Delegates with TransferType.Null, so a Mobliebank Transfer shows message 139 whatever the
     * mobile agreement status.
     */
    public static boolean showStopPaymentNotice(Activity activity)
    {
	return guardLoanAction(activity, TransferType.Null);
    }
    
    /**
     * 安控 操作用
     */
    public static boolean guardLoanAction(Activity activity, TransferType type)
    {
	// Makes the same decisions with the same message IDs as guardHospitalAction. Hospital and
	// Insurance get 560 or 138 by registration, and Mobliebank Transfer and Payment get 139.
	boolean action = false;
	String categoryCode = "";
	
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
		categoryCode = (SslotpState.getInstance().getInfoCategory()
	    	== StarterHolder.InfoCategory.Hospital ? "1"
	    	: "2");
	    	
		if (SslotpState
			.getInstance().isRegistered(String.format("%s-%s", categoryCode, HospitalFunction.currentHospitalId)))
		{
			TransactionMessages.showMessageDialog(activity, 560);
			action = true;
		}
		else
		{
			TransactionMessages.showMessageDialog(activity, 138);
			action = true;
		}  	
	    break; 
	case Mobliebank:
	    switch (SslotpState.getInstance().getFunctionCategory())
	    {
	    case Transfer:
	    	switch(type)
	    	{
	    	case AgreeTransfer:
	    	case ForwardAgreeTransfer:
	    		{
	    			if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
	    			{
	    		    TransactionMessages.showMessageDialog(activity, 139);
	    				action = true;
	    			}
	    		}
	    		break;
	    	default:
	    	 	TransactionMessages.showMessageDialog(activity, 139);
	    	 	action = true;
	    		}
	    	break;
	    case Payment:
		 	TransactionMessages.showMessageDialog(activity, 139);
		 	action = true;   
	    break;
	    }
	}

	return action;
    }
    
    /**
     * Delegates with TransferType.Null; the type only matters on the Mobliebank Transfer path
     * without OTP encryption.
     */
    public static boolean showHospitalBlockNotice(Activity activity)
    {
	return guardExchangeAction(activity, TransferType.Null);
    }
    
    /**
     * 安控 操作用
     */
    public static boolean guardExchangeAction(Activity activity, TransferType type)
    {
	// Makes the same decisions with the same message IDs as guardMobileAction. Hospital and
	// Insurance get 560 only with the auth flag when registered, and 138 when not. Mobliebank
	// Transfer needs the flag, then shows 140. Payment shows 213 with the flag.
	boolean action = false;
	String categoryCode = "";
	
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
		categoryCode = (SslotpState.getInstance().getInfoCategory()
	    	== StarterHolder.InfoCategory.Hospital ? "1"
	    	: "2");
	    if (SslotpState.getInstance()
			.isRegistered(String.format("%s-%s", categoryCode,
			      HospitalFunction.currentHospitalId)))
	    {
			if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
				||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
			{
			    TransactionMessages.showMessageDialog(activity, 560);
			    action = true;
			}
	    }
	    else
	    {
	    	TransactionMessages.showMessageDialog(activity, 138);
	    	action = true;
	    }    	
	    break; 
	case Mobliebank:
	    switch (SslotpState.getInstance().getFunctionCategory())
	    {
	    case Transfer:
		{
	    	if("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
				||"1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    	{
				switch (SslotpState.getInstance().getEncryptType())
				{
				case OTP:
					{
						TransactionMessages.showMessageDialog(activity, 140);
						action = true;
					}
					break;

				default:
				{
						switch (type)
						{
						case AgreeTransfer:
						case ForwardAgreeTransfer:
							{
								if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
								{
									TransactionMessages.showMessageDialog(activity, 140);
									action = true;
								}
							}
							break;

						default:
							TransactionMessages.showMessageDialog(activity, 140);
							action = true;
						}
					}
				}
			}
		}
		// Ends the Transfer case, so a Transfer does not also run Payment's 213 check.
		break;
	case Payment:
	{
			if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
							|| "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
					{
							TransactionMessages.showMessageDialog(activity, 213);
				action = true;
			}
		}
		break;
		}
		break;
	}

	return action;
    }
    
    /**
     * Delegates with TransferType.Null. A Mobliebank Transfer then shows message 141 without
     * consulting the auth flag or the agreement status.
     */
    public static boolean showCardBlockNotice(Activity activity)
    {
	return guardServiceAction(activity, TransferType.Null);
    }

    
    /**
     * 安控 操作用
     */
    public static boolean guardServiceAction(Activity activity, TransferType type)
    {
	// Makes the same decisions as guardInsuranceAction. Every handled path shows 141, and the auth
	// flag and mobile agreement status matter only for Mobliebank agreement transfers.
	boolean action = false;
	String categoryCode = "";
	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
            categoryCode = (SslotpState.getInstance().getInfoCategory()
                        == StarterHolder.InfoCategory.Hospital ? "1"
                                : "2");
            
            if (SslotpState
		        .getInstance().isRegistered(String.format("%s-%s", categoryCode, HospitalFunction.currentHospitalId)))
            {
			    TransactionMessages.showMessageDialog(activity, 141);
			    action = true;
            }
            else
            {
            	TransactionMessages.showMessageDialog(activity, 141);
            	action = true;
            }  	
	    break; 
	case Mobliebank:
			switch (SslotpState.getInstance().getFunctionCategory())
			{
			case Transfer:
			{
				switch (type)
				{
				case AgreeTransfer:
				case ForwardAgreeTransfer:
					{
						if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
								|| "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
						{
							TransactionMessages.showMessageDialog(activity, 141);
							action = true;
						}
						else
						{
				    if("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
				    {
				    	TransactionMessages.showMessageDialog(activity, 141);
							action = true;
				    }
						}
					}
					break;
				default:
				 	TransactionMessages.showMessageDialog(activity, 141);
				 	action = true;
					}
				// Ends the Transfer case. Without it, control would fall into Payment and show
				// message 141 a second time.
				break;
			}
		case Payment:
		{
				TransactionMessages.showMessageDialog(activity, 141);
				action = true;
			}
			break;
		}
		break;
	}
	
	return action;
    }
    
    /**
     * Delegates with TransferType.Null, so every handled path of guardNewsAction shows message
     * 142.
     */
    public static boolean showOthersBlockNotice(Activity activity)
    {
	return guardNewsAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardNewsAction(Activity activity, TransferType type)
    {
	// Hospital and Insurance always show 142, with no registration lookup. Mobliebank Transfer
	// gates agreement types on mobile agreement status "0", and Payment always shows 142. Other
	// categories return false.
	boolean action = false;

	switch(SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
	    TransactionMessages.showMessageDialog(activity, 142);
	    action = true;
	    break;
	case Mobliebank:
			switch (SslotpState.getInstance().getFunctionCategory())
			{
			case Transfer:
			{
				switch (type)
				{
				case AgreeTransfer:
				case ForwardAgreeTransfer:
					{
						if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
						{
					    TransactionMessages.showMessageDialog(activity, 142);
							action = true;
						}
					}
					break;
				default:
					TransactionMessages.showMessageDialog(activity, 142);
					action = true;
				}
			}
			// Keeps Transfer from falling into Payment and showing 142 twice.
			break;
		case Payment:
		{
				TransactionMessages.showMessageDialog(activity, 142);
				action = true;
			}
			break;
		}
		break;
	}

	return action;
    }
    
    /**
     * Delegates with TransferType.Null.
     */
    public static boolean showInsuranceBlockNotice(Activity activity)
    {
	return guardHomeAction(activity, TransferType.Null);
    }

    /**
     * 安控 操作用
     */
    public static boolean guardHomeAction(Activity activity, TransferType type)
    {
	// Makes the same decisions with the same message 142 as guardNewsAction.
	boolean action = false;

	switch (SslotpState.getInstance().getInfoCategory())
	{
	case Hospital:
	case Insurance:
	    TransactionMessages.showMessageDialog(activity, 142);
	    action = true;
	    break;
	case Mobliebank:
			switch (SslotpState.getInstance().getFunctionCategory())
			{
			case Transfer:
			{
				switch (type)
				{
				case AgreeTransfer:
				case ForwardAgreeTransfer:
					{
						if ("0".equals(SslotpState.getInstance().getMobileAgreementStatus()))
						{
					    TransactionMessages.showMessageDialog(activity, 142);
							action = true;
						}
					}
					break;
				default:
					TransactionMessages.showMessageDialog(activity, 142);
					action = true;
				}
			}
			break;
		case Payment:
		{
				TransactionMessages.showMessageDialog(activity, 142);
				action = true;
			}
			break;
		}
		break;
	}

	return action;
    }
    
    /**
     * With TransferType.Null, a Mobliebank Transfer in guardHospitalAction shows 139 without the
     * mobile agreement check.
     */
    public static boolean showFundsCheckNotice(Activity activity)
    {
	return guardHospitalAction(activity, TransferType.Null);
    }

    /**
     * With TransferType.Null, guardCurrentAction skips the encryption and agreement checks for
     * Transfer and shows 136.
     */
    public static boolean showServiceBlockNotice(Activity activity)
    {
	return guardCurrentAction(activity, TransferType.Null);
    }

    /**
     * With TransferType.Null, guardSavesAction shows 137 for any of the seven listed categories.
     */
    public static boolean showCertificateBlockNotice(Activity activity)
    {
	return guardSavesAction(activity, TransferType.Null);
    }

    /**
     * With TransferType.Null, guardFundAction shows 138 for any of the seven listed categories.
     */
    public static boolean showInfoBlockNotice(Activity activity)
    {
	return guardFundAction(activity, TransferType.Null);
    }
    
    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCa(SecurityType type, SecurityUserControl usc)
    {
	// The test is a substring match on the type's code, so any SecurityType whose code includes
	// CA's code matches, not only CA itself. With no match, the control is left untouched and
	// false is returned.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());
	    // View.INVISIBLE hides the change block but keeps its layout space, unlike View.GONE.
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtp(SecurityType type, SecurityUserControl usc)
    {
	// OTP counterpart of selectCa, using the same substring rule on the code.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectOtp = true;
	}

	return isSelectOtp;
    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaIfAuthPending(SecurityType type,
	    SecurityUserControl usc)
    {
	// Unlike selectCa, the change block is hidden only when AuthStatus or PwdStatus is "1".
	// Without the flag, CA is still selected and true returned, and the block keeps its previous
	// visibility.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());

	    // 有身份驗證的時候
	    if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
		    || "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    {
		usc.setChangeBlockVisibility(View.INVISIBLE);
	    }

	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSsl(SecurityType type, SecurityUserControl usc)
    {
	// SSL counterpart of selectCa: it selects SSL's value and hides the change block on a match.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAlt(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectOtp.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);

	    isSelectOtp = true;
	}

	return isSelectOtp;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslIfAuthPending(SecurityType type,
	    SecurityUserControl usc)
    {
	// SSL version of selectCaIfAuthPending. SSL is selected whenever the code matches, but the
	// block is hidden only with the flag.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    
	    // 有身份驗證的時候
	    if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
		    || "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    {
		usc.setChangeBlockVisibility(View.INVISIBLE);
	    }

	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslAlt(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectSsl.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{

	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 SSL 加密，不隱藏切換區塊
     */
    public static boolean selectSslNoHide(SecurityType type,
	    SecurityUserControl usc)
    {
	// Matches and selects SSL like selectSsl but never changes the change block's visibility.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAlt2(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectOtp.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{

	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectOtp = true;
	}

	return isSelectOtp;

    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaAlt(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectCa.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslAlt2(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectSsl.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaAlt2(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectCa.
	boolean isSelectCa = false;
	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{

	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAlt3(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectOtp.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectOtp = true;
	}

	return isSelectOtp;
    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaAlt3(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectCa.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());

	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaIfAuthPendingAlt(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectCaIfAuthPending: CA is always selected on a match, and the
	// block is hidden only with the flag.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());

	    // 有身份驗證的時候
	    if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
		    || "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    {
		usc.setChangeBlockVisibility(View.INVISIBLE);
	    }

	    isSelectCa = true;
	}

	return isSelectCa;
    }

    /**
     * 有身份驗證時判斷是否有 SSL 加密
     */
    public static boolean selectSslAlt3(SecurityType type,
	    SecurityUserControl usc)
    {
	// Here the flag gates everything. Without AuthStatus or PwdStatus "1", even a matching SSL
	// type leaves the control unchanged and returns false. selectSslIfAuthPending, by contrast,
	// still selects SSL.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 有身份驗證的時候
	    if ("1".equals(SslotpState.getInstance().getUserStatus().AuthStatus)
		    || "1".equals(SslotpState.getInstance().getUserStatus().PwdStatus))
	    {
		usc.setSelectedResult(SecurityType.SSL.getValue());
		usc.setChangeBlockVisibility(View.INVISIBLE);
		isSelectSsl = true;
	    }
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAlt4(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectOtp.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectOtp = true;
	}

	return isSelectOtp;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslAlt4(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectSsl.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaAlt4(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectCa.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }    
    
    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAlt5(SecurityType encryptType,
	SecurityUserControl usc)
    {
	boolean isSelect = false;

	// Uses the same substring test on the OTP code as selectOtp, applied to the encryptType
	// parameter.
	if (encryptType.getCode().contains(SecurityType.OTP.getCode()))
	{
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelect = true;
	}

	return isSelect;
    }   
    
    /**
     * 判斷是否有 CA 加密
     */
    public static boolean selectCaAlt5(SecurityType type, SecurityUserControl usc)
    {
	// Has the same effect as selectCa.
	boolean isSelectCa = false;

	// 判斷是否有 CA 加密
	if (type.getCode().contains(SecurityType.CA.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.CA.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectCa = true;
	}

	return isSelectCa;
    }    
    
    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslAlt5(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectSsl.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }  

    /**
     * 判斷是否有 OTP 加密
     */
    public static boolean selectOtpAndHide(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectOtp.
	boolean isSelectOtp = false;

	// 判斷是否有 OTP 加密
	if (type.getCode().contains(SecurityType.OTP.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.OTP.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectOtp = true;
	}

	return isSelectOtp;
    }

    /**
     * 判斷是否有 SSL 加密
     */
    public static boolean selectSslAndHide(SecurityType type,
	    SecurityUserControl usc)
    {
	// Has the same effect as selectSsl.
	boolean isSelectSsl = false;

	// 判斷是否有 SSL 加密
	if (type.getCode().contains(SecurityType.SSL.getCode()))
	{
	    // 指定 comboBox 讀取的內容
	    usc.setSelectedResult(SecurityType.SSL.getValue());
	    usc.setChangeBlockVisibility(View.INVISIBLE);
	    isSelectSsl = true;
	}

	return isSelectSsl;
    }

}
