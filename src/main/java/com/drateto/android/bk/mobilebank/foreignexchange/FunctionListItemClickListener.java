/*
 * Sends a tap in the foreign-exchange function list to the chosen feature. Each tap first clears
 * the current action on the list screen and in the SslotpState singleton, then maps the row
 * position to a FunctionItem. With AppConfig.getUpdateCheck() true, every feature goes through
 * functionList.start with its ForeignExchangeType. Otherwise ForeignDeposit opens its activity
 * directly, and the other features need CertificateHelper.isReady and canOpenFunction before
 * openFunction, with a message dialog when canOpenFunction is false.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

class FunctionListItemClickListener implements AdapterView.OnItemClickListener {
	final ForeignExchangeFunctionList functionList;

	FunctionListItemClickListener(ForeignExchangeFunctionList functionList) {
		super();
		this.functionList = functionList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Resetting both holders to Null first means a tap that reaches no case below leaves no
		// earlier feature type behind.
		this.functionList.currentForeignExchangeAction = StarterHolder.ForeignExchangeType.Null;
		SslotpState.getInstance().setForeignType(StarterHolder.ForeignExchangeType.Null);
		// A switch on an enum throws NullPointerException if fromIndex yields null, and a value
		// with no case here ends the tap with nothing done.
		switch(ForeignExchangeFunctionList.FunctionItem.fromIndex(position)) {
			case ForeignDeposit: {
				// In update-check mode the start call gets the feature's ForeignExchangeType, and
				// this listener does nothing more for the tap.
				if(AppConfig.getUpdateCheck() == true) {
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.ForeignExchangeDeposit);
					return;
				}

				// Unlike the other features, the deposit view opens without a certificate or
				// canOpenFunction check.
				this.functionList.startActivity(new Intent(this.functionList, ForeignExchangeDeposit.class));
				return;
			}
			case TwToForeignTransfer: {
				if(AppConfig.getUpdateCheck() == true) {
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.TwToForeignTransfer);
					return;
				}

				// When isReady returns false, the tap ends with no dialog or navigation from this
				// listener.
				if(CertificateHelper.isReady(this.functionList) == true) {
					if(this.functionList.canOpenFunction() == true) {
						this.functionList.openFunction(TwToForeignTransfer.class);
						return;
					}

					// The dialog title is a fixed escaped literal shared by the four
					// certificate-checked cases; the body comes from the no_nonset_apply_aacct
					// string resource.
					DialogHelper.showDefaultMessageDialog(this.functionList, "\u63d0\u793a\u8a0a\u606f", this.functionList.getString(R.string.no_nonset_apply_aacct));
					return;
				}

				return;
			}
			case ForeignToTwTransfer: {
				if(AppConfig.getUpdateCheck() == true) {
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.ForeignToTwTransfer);
					return;
				}

				if(CertificateHelper.isReady(this.functionList) == true) {
					if(this.functionList.canOpenFunction() == true) {
						this.functionList.openFunction(ForeignToTwTransfer.class);
						return;
					}

					DialogHelper.showDefaultMessageDialog(this.functionList, "\u63d0\u793a\u8a0a\u606f", this.functionList.getString(R.string.no_nonset_apply_aacct));
					return;
				}

				return;
			}
			case ForeignDepositTransfer: {
				if(AppConfig.getUpdateCheck() == true) {
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.ForeignDepositTransfer);
					return;
				}

				if(CertificateHelper.isReady(this.functionList) == true) {
					if(this.functionList.canOpenFunction() == true) {
						this.functionList.openFunction(ForeignDepositTransfer.class);
						return;
					}

					DialogHelper.showDefaultMessageDialog(this.functionList, "\u63d0\u793a\u8a0a\u606f", this.functionList.getString(R.string.no_nonset_apply_aacct));
					return;
				}

				return;
			}
			case SynthesisCurrentAcct: {
				if(AppConfig.getUpdateCheck() == true) {
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.SynthesisCurrentAcct);
					return;
				}

				if(CertificateHelper.isReady(this.functionList) == true) {
					if(this.functionList.canOpenFunction() == true) {
						this.functionList.openFunction(SynthesisCurrentAcct.class);
						return;
					}

					DialogHelper.showDefaultMessageDialog(this.functionList, "\u63d0\u793a\u8a0a\u606f", this.functionList.getString(R.string.no_nonset_apply_aacct));
					return;
				}

				return;
			}
			case InterruptCurrentAndSaves: {
				if(AppConfig.getUpdateCheck() == true) {
					// This case passes the type ForeignInterruptCurrentAndSaves, not the
					// FunctionItem name InterruptCurrentAndSaves.
					this.functionList.start(this.functionList, StarterHolder.ForeignExchangeType.ForeignInterruptCurrentAndSaves);
					return;
				}

				if(CertificateHelper.isReady(this.functionList) == true) {
					if(this.functionList.canOpenFunction() == true) {
						this.functionList.openFunction(ForeignInterruptCurrentAndSaves.class);
						return;
					}

					DialogHelper.showDefaultMessageDialog(this.functionList, "\u63d0\u793a\u8a0a\u606f", this.functionList.getString(R.string.no_nonset_apply_aacct));
					return;
				}
			}
		}

	}
}
