/*
 * Transfer service menu built on AbstractSslOtpController. onPushInStart lists the menu names,
 * adding two only when the NTD flag check passes and two only when foreign transfer is enabled. It
 * then binds TransferFunctionItemClickListener. performAction takes a StarterHolder.TransferType,
 * records it in the SslotpState singleton and opens the matching activity; some entries first need
 * a service or OTP check. onResume marks the transaction type as Transfer, and onDestroy resets
 * the transfer type to Null.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignToTwTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.TwToForeignTransfer;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class TransferFunctionList extends AbstractSslOtpController {


	/**
	 * Starts functionCls with an empty explicit intent; no extras are passed.
	 */
	void openFunction(Class<?> functionCls) {
		Intent in = new Intent();
		in.setClass(this, functionCls);
		startActivity(in);
	}
	
	@Override
	protected void performAction(Object data) {
		// Anything other than a TransferType is ignored, as is any type without a case here.
		if ( data instanceof StarterHolder.TransferType ) {
			StarterHolder.TransferType transferType = (StarterHolder.TransferType) data;
			switch (transferType) {
			// When checkTransferService returns false nothing opens and SslotpState keeps its
			// previous transfer type; the same holds for the next case.
			case AgreeTransfer: if(UiHelper.checkTransferService(this, "單筆轉帳")) {
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.AgreeTransfer);
				openFunction(AgreeTransfer.class);
				}
				break;
			case ForwardAgreeTransfer:
					if (UiHelper.checkTransferService(this, "預約轉帳")) {
						SslotpState.getInstance().setTransferType(StarterHolder.TransferType.ForwardAgreeTransfer);
						openFunction(ForwardAgreeTransfer.class);
					}
				break;
			// The search and write-off function and the two deferral functions open without any
			// check.
			case ForwardTransSearchAndWriteOff :
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.ForwardTransSearchAndWriteOff);
				openFunction(ForwardTransSearchAndWriteOff.class);
				break;
			case CurrentAndSavesToDeferral :
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.CurrentAndSavesToDeferral);
				openFunction(CurrentAndSavesToDeferral.class);
				break;
			case InterruptCurrentAndSaves :
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.InterruptCurrentAndSaves);
				openFunction(InterruptCurrentAndSaves.class);
				break;
			case TwToForeignTransfer:
			    // The two foreign functions need isOtpRequired to be true. Otherwise a dialog
			    // shows the TransactionMessages text for code 0 with the
			    // so_mobilebank_transfer_old string, and the transfer type is not set.
			    SessionInfo sessionInfo = SessionInfo.getInstance();
			    if(sessionInfo.isOtpRequired()) {
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.TwToForeignTransfer);
				openFunction(TwToForeignTransfer.class);
				} else {
				    DialogHelper.showDefaultMessageDialog(this, TransactionMessages.getMessageByCode((Context) this, 0), getResources().getString(R.string.so_mobilebank_transfer_old));
				}
				break;
			case ForeignToTwTransfer:
			    SessionInfo sessionInfo1 = SessionInfo.getInstance();
			    if(sessionInfo1.isOtpRequired()) {
				SslotpState.getInstance().setTransferType(StarterHolder.TransferType.ForeignToTwTransfer);
				openFunction(ForeignToTwTransfer.class);
			    } else {
				DialogHelper.showDefaultMessageDialog(this, TransactionMessages.getMessageByCode((Context) this, 0), getResources().getString(R.string.so_mobilebank_transfer_old));
			    }
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_deposit_function_list);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		ArrayList<Object> functionNames = new ArrayList<Object>();
		functionNames.add("單筆轉帳");
		functionNames.add("預約轉帳");
		functionNames.add("預約轉帳查詢及註銷");
	
		// Conditional entries are appended in order; with the NTD check false and foreign transfer
		// enabled the list has five entries, ending with the two foreign ones.
		if (UiHelper.isNtdFlagEnabled(this, "綜活存轉綜定存")) {
			functionNames.add("綜活存轉綜定存");
			functionNames.add("綜定存中途解約");
		}

		// Read once here and handed to the click listener as a plain boolean, so later changes in
		// SessionInfo do not reach that listener.
		boolean isOtpRequired = SessionInfo.getInstance().isOtpRequired();
	
		if (UiHelper.isForeignTransferEnabled(this)) {
			functionNames.add("台幣轉外幣");
			functionNames.add("外幣轉台幣");
		}
		
		ListView lv = (ListView) findViewById(R.id.bktcb_index_listView);
		// Nav bar extras are put into the intent before setupNavBar(this) runs.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳服務");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		DataAdapter adapter = new DataAdapter(this,	new BankMenuListener(this, lv));
		lv.setCacheColorHint(Color.WHITE);
		// Measured both before and after setAdapter; the second call runs once the data is
		// attached.
		UiHelper.measureListHeight(lv);
		try {
			adapter.setData(functionNames);
		} catch (UnsupportedTypeException e) {
			// A failed setData is only logged, and the adapter is still attached.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		lv.setAdapter(adapter);
		UiHelper.measureListHeight(lv);
		lv.setOnItemClickListener(new TransferFunctionItemClickListener(this, isOtpRequired));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the transfer type when the menu is destroyed, undoing the value set in
		// performAction.
		SslotpState.getInstance().setTransferType(StarterHolder.TransferType.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	
		// Runs on every resume, including a return from an opened function, so the transaction
		// type is set back to Transfer each time.
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Transfer);
	}

}
