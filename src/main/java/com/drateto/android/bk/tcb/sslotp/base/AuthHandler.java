/*
 * Receives the result of a transfer-in account query for its owning controller and decides whether
 * to continue to the security authorization step. Only messages whose what is 2222222 and that
 * carry non-null IData are processed; if owner.showErrorIfFailed returns true, handling stops. For
 * F4000101 and F5000101 results, it checks whether the owner's current action has a first
 * transfer-in account and, depending on the security type, shows an owner error code. Otherwise it
 * calls owner.performAction, unless owner.isAuthorizationBlocked refuses. All decisions read
 * SslotpState and the owner's current action fields, which must be set before the message arrives.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

class AuthHandler extends Handler {
	
	/**
	 * Controller whose current action fields are read and whose methods show errors or continue
	 * the flow.
	 */
	final AbstractSslOtpController owner;

	AuthHandler(final AbstractSslOtpController owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		
		super.handleMessage(msg);
		// Starts at 1, so any action without a matching inner case counts as having an account and
		// is never stopped by the account check.
		int nAccount = 1; // 是否有轉入帳號

		switch (msg.what) {
		case 2222222:
			final IData data = (IData) msg.obj;
			if (null == data || owner.showErrorIfFailed(data)) {
				return;
			}
			if (data instanceof F4000101) {
				final F4000101 accounts = (F4000101) data;
				
				// An F4000101 result is acted on only for Transfer; with any other transaction
				// type it is ignored.
				switch (SslotpState.getInstance().getTransactionType()) {
				case Transfer:
					AppConfig.getLogging();

					switch (owner.currentTransferAction) {
					case AgreeTransfer: // 標準約定：轉入帳號
						// An empty array gives 0, and so does an array whose first element is
						// null; a non-null first entry gives 1 even if later entries are null.
						if (accounts.trnsInAcct.length == 0
								|| accounts.trnsInAcct[0] == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					case ForwardAgreeTransfer: // 即時約定：轉入帳號
						if (accounts.trnsInAcct.length == 0
								|| accounts.trnsInAcct[0] == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					default:
						nAccount = 1;
						break;
					}

					// SSL security stops with 125 whenever nAccount is 0. Other non-Null types
					// stop with 127 only when the agreement status is also "0", and Null skips
					// both checks. For example, non-SSL security with nAccount 0 and agreement "1"
					// still proceeds.
					if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
						if (nAccount <= 0) {
							owner.showErrorCode(125);
							return;
						}
					} else if (SecurityType.Null != SslotpState.getInstance()
							.getSecurityType()) {
						// SSL安控以外全部要查詢約定轉帳帳號
						if (SecurityType.SSL != SslotpState.getInstance()
								.getSecurityType()) {
							if (nAccount <= 0
									&& "0".equals(SslotpState.getInstance()
											.getAgreementStatus())) {
								owner.showErrorCode(127);
								return;
							}
						}
					}

					// 安控認證
					if (!owner.isAuthorizationBlocked(owner.currentTransferAction)) {
						// 轉入帳號查詢完成後，再呼叫通用認證視窗
						owner.performAction(owner.currentTransferAction);
					}
					// Reached after performAction runs or when authorization is blocked; either
					// way this result is consumed.
					break;
				default:
					break;
				}

			} else if (data instanceof F5000101) {
				final F5000101 accounts = (F5000101) data;
				// F5000101 is handled for both Exchange and Transfer, but Exchange switches on
				// currentForeignExchangeAction and Transfer switches on currentTransferAction.
				switch (SslotpState.getInstance().getTransactionType()) {
				case Exchange:
					AppConfig.getLogging();

					switch (owner.currentForeignExchangeAction) {
					case TwToForeignTransfer: // 新臺幣轉外幣約定：轉入帳號
						if (accounts.twToForeignAccount().size() == 0
								|| accounts.twToForeignAccount().get(0) == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					case ForeignToTwTransfer: // 外幣轉新台幣約定：轉入帳號
						if (accounts.foreignTotwAccount().size() == 0
								|| accounts.foreignTotwAccount().get(0) == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					case ForeignDepositTransfer: // 外幣轉外幣約定：轉入帳號
						if (accounts.trnsfrInAccnt.length == 0
								|| accounts.trnsfrInAccnt[0] == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					// Other exchange actions leave nAccount at 1.
					default:
						break;
					}

					// For Exchange, every security type except Null requires an account, and the
					// agreement status is not consulted.
					if (SecurityType.Null != SslotpState.getInstance()
							.getSecurityType()) {
						if (nAccount <= 0) {
							owner.showErrorCode(297);
							return;
						}
					}

					// 安控認證
					if (!owner.isAuthorizationBlocked(owner.currentForeignExchangeAction)) {
						// 轉入帳號查詢完成後，再呼叫通用認證視窗
						owner.performAction(owner.currentForeignExchangeAction);
					}
					break;
				case Transfer:
					AppConfig.getLogging();
					switch (owner.currentTransferAction) {
					case TwToForeignTransfer: // 新臺幣轉外幣約定：轉入帳號
						if (accounts.twToForeignAccount().size() == 0
								|| accounts.twToForeignAccount().get(0) == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					case ForeignToTwTransfer: // 外幣轉新台幣約定：轉入帳號
						if (accounts.foreignTotwAccount().size() == 0
								|| accounts.foreignTotwAccount().get(0) == null) {
							nAccount = 0;
						} else {
							nAccount = 1;
						}
						break;
					default:
						break;
					}

					// Here SSL and every other non-Null type give the same error, 125, when
					// nAccount is 0, without checking the agreement status.
					if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
						if (nAccount <= 0) {
							owner.showErrorCode(125);
							return;
						}
					} else if (SecurityType.Null != SslotpState.getInstance()
							.getSecurityType()) {
						if (SecurityType.SSL != SslotpState.getInstance()
								.getSecurityType()) {
							if (nAccount <= 0) {
								owner.showErrorCode(125);
								return;
							}
						}
					}

					// 安控認證
					if (!owner.isAuthorizationBlocked(owner.currentTransferAction)) {
						// 轉入帳號查詢完成後，再呼叫通用認證視窗
						owner.performAction(owner.currentTransferAction);
					}
					break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}
}
