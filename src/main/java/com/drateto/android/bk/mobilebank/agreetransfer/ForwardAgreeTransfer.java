/*
 * Runs a scheduled-transfer form for agreed and other accounts. onPushInStart shows a loading
 * dialog and sends an F4000101 request with this activity as listener. onResponse passes each
 * reply to messageHandler under a what code chosen by the reply's type. verifyAgreement reads
 * transferData into parallel lists and binds the form's views to listener objects, each given this
 * activity so it can call back into the dialogs and helpers here. Shared state includes
 * transferData, selectedBanks, searchAdapter and progressDialog.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RecentDatePickerView;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.CommonDialog;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.account.AccountAgreementScreen;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.StringPair;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.DialogUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Serves as both the screen and the ResponseListener passed to sendTelegram; every listener object
 * created below gets this instance in its constructor.
 */
public class ForwardAgreeTransfer extends AccountAgreementScreen implements
		ResponseListener {

	/**
	 * Row provider for the bank search list: each model is a StringPair whose key fills the bankId
	 * view and whose value fills the bankName view.
	 */
	private class BankItemAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object model,
				int position) {
			// Casting null succeeds in Java, so the null check below only guards the field reads;
			// a null model yields an inflated row with empty texts.
			StringPair obj = (StringPair) model;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call; convertView is not reused.
			final View view = inflater.inflate(
					R.layout.bktcb_search_other_bank_inner, null);
			if (model != null) {
				TextView textBankId = (TextView) view.findViewById(R.id.bankId);
				TextView textBankName = (TextView) view
						.findViewById(R.id.bankName);
				textBankId.setText(obj.key);
				textBankName.setText(obj.value);
			}
			return view;
		}

	}

	/**
	 * Shared by showLoadingDialog and hideLoadingDialog; onPushInStart raises it, and
	 * handleResponse and the zero-count F4000101 branch of onResponse take it down.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Replaced by a new DataAdapter each time showSearchOtherBankDialog runs, so it always refers
	 * to the most recently opened search list.
	 */
	DataAdapter searchAdapter;
	int count = 0;
	/**
	 * Reset to a new empty list in onPushInStart before the first request is sent.
	 */
	ArrayList bankList;
	boolean freeTextInputOpen = false;
	/**
	 * Dereferenced by verifyAgreement and updateRadioVisibility, so it must be set before either
	 * runs.
	 */
	public F4000101 transferData;
	/** The transfer date and agreed flag of the confirm data (kept in items) while the OTP step runs. */
	String pendingDate;
	boolean pendingFlag;
	F4000103 detailData;
	String forwardDate = "";
	String forwardMessage = "";
	boolean agreeChecked = false;
	boolean otherBankChecked = false;
	/**
	 * filterBanks only appends matches here; nothing in this class clears the list.
	 */
	ArrayList selectedBanks = new ArrayList();

	/**
	 * Created when the activity is constructed; onResponse turns every reply into a Message on
	 * this handler instead of handling it inline.
	 */
	Handler messageHandler = new AgreeTransferHandler2(this);
	/**
	 * One watcher instance, attached to both agreeToAccount and agreeToAccountEdit in
	 * verifyAgreement.
	 */
	private TextWatcher textWatcher = new AccountTextWatcher(this);

	/**
	 * The dialog is shown first so its layout is in place when findViewById looks up the content
	 * container.
	 */
	private void addSelectHint(Dialog dialog) {
		DialogUtils.show(dialog);
		ViewGroup vg = ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
				.getChildAt(0));
		TextView hint = new TextView(this);
		hint.setText("請選擇常用帳號");
		hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		hint.setTextColor(Color.WHITE);
		hint.setGravity(Gravity.CENTER_HORIZONTAL);
		// Index 1 puts the white, centered hint second among the children of the content view's
		// first child.
		vg.addView(hint, 1);
	}

	/**
	 * Copies the src entries whose indexes are listed in kept, in kept's order; src {a, b, c} with
	 * kept [0, 2] gives {a, c}. kept must hold Integers, and an index at or past src.length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static String[] pickKept(String[] src, ArrayList kept) {
		String[] out = new String[kept.size()];
		for (int k = 0; k < out.length; k++)
			out[k] = src[((Integer) kept.get(k)).intValue()];
		return out;
	}

	/**
	 * The first button is shown only while SessionInfo says OTP is required. The second is shown
	 * only when biometrics are enabled and the allow flag is exactly "Y"; otherwise it is hidden.
	 */
	private void updateRadioVisibility(RadioButton radioOther, RadioButton radioUsually) {
        if (!SessionInfo.getInstance().isOtpRequired()) {
            radioOther.setVisibility(View.GONE);
        } else {
            radioOther.setVisibility(View.VISIBLE);
        }

        // equals is called on the flag itself, so a null flag throws NullPointerException; the
        // match is case-sensitive.
        if (SessionInfo.getInstance().isBiometricEnabled() && transferData.getAllowNonAgreeAcctFlag().equals("Y")) {
            radioUsually.setVisibility(View.VISIBLE);
        } else {
            // Unchecked before hiding, so a hidden button cannot stay selected in its group.
            radioUsually.setChecked(false);
            radioUsually.setVisibility(View.GONE);
        }
    }

	/**
	 * Turns the " : "-joined entries that verifyAgreement builds into FormData rows and puts them
	 * in a non-cancelable picker. Fields map as: first to primary, second to secondary, third
	 * (masked) or sixth to tertiary, fourth to quaternary, fifth to note.
	 */
	void showCommonAccountDialog(final RadioButton radioOtp, final RadioButton radioCommon,
                                         final RadioButton radioOther, TextView agreeFromAccount,
                                         TextView agreeToAccount, String[] commonAcctNames,
                                         ArrayList bankId, ArrayList bankName,
                                         ArrayList accountArrayList, ArrayList commonBk,
                                         TextView agreeToAccountText, EditText agreeToAccountEdit,
                                         ArrayList commonType) {
        // agreeToAccount is made non-clickable here, and nothing in this method makes it clickable
        // again.
        agreeToAccount.setClickable(false);
        String[] commonAccounts = new String[commonAcctNames.length];

        ArrayList accountInfoList = new ArrayList();

        for (int i = 0; i < commonAcctNames.length; i++) {
            commonAccounts[i] = commonAcctNames[i];
            FormData data = new FormData();
            // entries are " : "-separated fields
            String[] token = commonAcctNames[i].split(":");
            data.primary = token[0].trim();
            data.secondary = token[1].trim();
            String accountNick = token[2].trim();
            // An empty third field (the account name) falls back to the sixth, the nickname; a
            // non-empty name is shown through BankUtils.maskFirstChar.
            if (accountNick == null || "".equals(accountNick)) {
                accountNick = token[5] == null ? "" : token[5].trim();
            } else {
                accountNick = BankUtils.maskFirstChar(accountNick).trim();
            }
            data.tertiary = accountNick;
            data.quaternary = token[3].trim();
            data.note = token[4].trim();
            accountInfoList.add(data);
        }

        DataAdapter adapter = new DataAdapter(this,
                new BaseAccountAuthActivity.AccountListAdapter());
        // A setData failure is only logged through Debuk; the dialog is still built with the
        // adapter as it stands.
        try {
            adapter.setData(accountInfoList);
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        // Not cancelable, so row taps go to AccountSelectListener, which gets the parallel lists,
        // and key events go to FullKeyDismissListener. This method does not call show; the dialog
        // is passed to BankUtils.addDialogTitle.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).setCancelable(false)
                .setAdapter(adapter,
                        new AccountSelectListener(this, agreeFromAccount, bankId, agreeToAccount, bankName, commonType,
                                accountArrayList, radioOtp, radioCommon, radioOther,
                                agreeToAccountEdit, agreeToAccountText))
                .setOnKeyListener(new FullKeyDismissListener(this, agreeFromAccount, agreeToAccount,
                        radioOtp, radioCommon, radioOther)).create();
        BankUtils.addDialogTitle(mAlertDialog, "請選擇約定轉入帳號",
                this);
    }

	/**
	 * Builds picker rows from parallel arrays read at the same index, so each array must be at
	 * least extraInfo.length long. The row's tertiary text is typeInfo, or otherInfo when typeInfo
	 * is blank.
	 */
	void showTransferAccountDialog(final RadioButton radioOtp, final RadioButton radioCommon,
                                           final RadioButton radioOther, TextView agreeFromAccount,
                                           TextView agreeToAccount, String[] accountArrayList, String[] bankId,
                                           String[] extraInfo, String[] typeInfo, String[] accountInfo, String[] otherInfo,
                                           TextView agreeToAccountText, EditText agreeToAccountEdit) {
        ArrayList ary = new ArrayList();
        ArrayList kept = new ArrayList();
        for (int i = 0; i < extraInfo.length; i++) {
            // With the update check on, rows whose extraInfo fails validateAccount are skipped; the
            // select listener is given arrays holding only the kept rows, in adapter order.
            if (AppConfig.getUpdateCheck() && !validateAccount(extraInfo[i]))
                continue;
            // Example: with the update check on and validateAccount failing only for row 1 of
            // three, kept is [0, 2]. The adapter shows two rows, and tapping position 1 reads the
            // pickKept arrays at 1, which hold original row 2.
            kept.add(Integer.valueOf(i));
            FormData data = new FormData();
            data.primary = accountArrayList[i];
            data.secondary = bankId[i];
            // trim is called on typeInfo[i] directly; the null test in the fallback applies only
            // to otherInfo[i].
            String accountNick = typeInfo[i].trim();
            if (accountNick == null || "".equals(accountNick)) {
                accountNick = (otherInfo[i] == null) ? "" : otherInfo[i]
                        .trim();
            }
            data.tertiary = accountNick;
            data.quaternary = extraInfo[i];
            data.note = accountInfo[i];
            ary.add(data);
        }

        DataAdapter adapter = new DataAdapter(this,
                new BaseAccountAuthActivity.AccountListAdapter());
        try {
            adapter.setData(ary);
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        // Not cancelable, so back presses go only to KeyDismissListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog mAlertDialog = builder
                .setCancelable(false)
                .setAdapter(
                        adapter,
                        new ArraySelectListener(this, agreeFromAccount, pickKept(bankId, kept),
                                agreeToAccount, pickKept(extraInfo, kept), pickKept(accountArrayList, kept),
                                pickKept(accountInfo, kept), radioOtp, radioCommon, radioOther,
                                agreeToAccountEdit, agreeToAccountText))
                .setOnKeyListener(
                        new KeyDismissListener(this, agreeFromAccount, radioOtp, radioCommon, radioOther))
                .create();
        // addSelectHint shows the dialog and then inserts its hint.
        addSelectHint(mAlertDialog);

    }

	/**
	 * Opens a cancelable bank search dialog whose list shows ary as StringPair rows. The search
	 * button, row taps and cancel each go to a listener given this activity, the OTP/common/other
	 * radio buttons and the related views; ItemSelectListener also receives the dialog itself.
	 */
	final void showSearchOtherBankDialog(final RadioButton radioOtp, final RadioButton radioCommon,
                                         final RadioButton radioOther, final ArrayList ary, final TextView agreeFromAccount,
                                         TextView agreeToAccount, TextView agreeToAccountText,
                                         EditText agreeToAccountEdit) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bktcb_search_other_bank, null);
        final EditText edit = (EditText) view
                .findViewById(R.id.searchBankAccount);
        ImageButton button = (ImageButton) view
                .findViewById(R.id.searchAccountButton);
        ListView listBanks = (ListView) view
                .findViewById(R.id.bktcb_index_listView);
        listBanks.setBackgroundColor(Color.WHITE);
        listBanks.setCacheColorHint(Color.GRAY);

        searchAdapter = new DataAdapter(this, new BankItemAdapter());
        try {
            // Only UnsupportedTypeException is caught and logged; the list is still attached
            // afterward.
            searchAdapter.setData(ary);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        searchAdapter.notifyDataSetChanged();
        listBanks.setAdapter(searchAdapter);
        // The title, button and content areas of this inflated fuction_dialog layout are hidden;
        // the search view is what gets passed to the builder.
        View dialogView = inflater.inflate(R.layout.fuction_dialog, null);
        LinearLayout dialogTitle = (LinearLayout) dialogView
                .findViewById(R.id.titleContainer);
        LinearLayout buttonContainer = (LinearLayout) dialogView
                .findViewById(R.id.dailogButtonContainer);
        LinearLayout content = (LinearLayout) dialogView.findViewById(R.id.content);
        dialogTitle.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(
                this);
        builder.setCancelable(true)
                .setContentView(view)
                .setOnCancelListener(
                        new CancelInputListener(this, edit, agreeFromAccount, radioOtp,
                                radioCommon, radioOther));
        final Dialog dialog = builder.create();
        // Shown before the button and row listeners are set. Both run on the same thread, so no
        // tap can arrive before they are attached.
        dialog.show();
        button.setOnClickListener(new SearchClickListener(this, edit, agreeFromAccount, radioOtp,
                radioCommon, radioOther, ary));
        listBanks
                .setOnItemClickListener(new ItemSelectListener(this, agreeFromAccount, ary,
                        agreeToAccount, radioOtp, radioCommon, radioOther, agreeToAccountEdit,
                        agreeToAccountText, dialog));
    }

	/**
	 * Builds a new dialog only when none exists or the last one is no longer showing; while one is
	 * up, this call does nothing. setCancelable(false) keeps the back key from dismissing it.
	 */
	final void showLoadingDialog() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
			progressDialog.setCancelable(false);
		}
	}

	final void hideLoadingDialog() {
		// Only dismisses; the field keeps its reference, so a later showLoadingDialog checks
		// isShowing() and creates a fresh dialog once this one is gone.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The TextView parameter shadows the forwardDate String field, which this method leaves
	 * untouched. The view is disabled before the picker opens, and the confirm, reset and cancel
	 * listeners are each given the same view.
	 */
	void showDatePicker(TextView forwardDate) {
		forwardDate.setEnabled(false);
		forwardDate.setClickable(false);
		// 建立日期選擇器
		RecentDatePickerView reservedTransDatePickerView = new RecentDatePickerView(
				this);
		LinearLayout viewContainer = DialogContainerFactory
				.inflateDialogContainer(this,
						reservedTransDatePickerView, "預約轉帳日期：");

		// AgreeDateHandler receives the picker so it can handle the picker's callbacks against
		// this activity.
		reservedTransDatePickerView
				.setCallback(new AgreeDateHandler(this,
						reservedTransDatePickerView));
		DialogHelper.showCancelableViewDialog(this, viewContainer,
				new ConfirmDateClickListener(this, reservedTransDatePickerView,
						forwardDate),
				new ResetDialogClickListener(this, forwardDate),
				new ResetDialogCancelListener(this, forwardDate),
				true);
	}

	/**
	 * Switches between the text field and the editable field and clears both.
	 */
	final void setAccountInputMode(TextView clickedText, EditText autoUpdated, TextView connected,
			String hint, boolean isEnabled) {
		// Both visible texts are cleared in either mode.
		connected.setText("");
		clickedText.setText("");
		if (isEnabled) {
			autoUpdated.setVisibility(View.VISIBLE);
			clickedText.setVisibility(View.GONE);
		} else {
			autoUpdated.setVisibility(View.GONE);
			clickedText.setVisibility(View.VISIBLE);
		}
		// Checked after visibility is set, so the EditText is cleared only when isEnabled is true;
		// when it is hidden, it keeps its text.
		if (autoUpdated.getVisibility() == View.VISIBLE) {
			autoUpdated.setText("");
		}
		// The hint goes on clickedText in both modes, even when that view is hidden.
		clickedText.setHint(hint);
	}

	/**
	 * Reverses the setEnabled(false) and setClickable(false) that showDatePicker applies to its
	 * view.
	 */
	void setViewEnabled(TextView txtView) {
		txtView.setEnabled(true);
		txtView.setClickable(true);
	}

	/**
	 * Reads transferData into local lists and arrays, then wires every form view to its listener.
	 * Each detail array must be at least fromDetailCount or toDetailCount long. With toDetailCount
	 * 0, commonAcctNames is an empty array and every list stays empty.
	 */
	final void verifyAgreement() {
        ArrayList bankIdList = new ArrayList();
        ArrayList bankNames = new ArrayList();
        ArrayList transInAccount = new ArrayList();
        ArrayList commonBk = new ArrayList();
        ArrayList transInAccountNick = new ArrayList();
        ArrayList commonType = new ArrayList();
        ArrayList accountNickName = new ArrayList();
        // One entry per from-detail row, each trnsOutAcct value passed through
        // AmountFormatter.formatDateOrEmpty.
        String[] accountArrayList = new String[transferData.fromDetailCount];
        for (int i = 0; i < transferData.fromDetailCount; i++)
            accountArrayList[i] = AmountFormatter.formatDateOrEmpty(transferData.trnsOutAcct[i]);
        String[] commonAcctNames = new String[transferData.toDetailCount];
        // Index 0 is read only inside this guard, so an empty to-detail set never touches element
        // 0.
        if (transferData.toDetailCount > 0) {
            bankIdList.add(0, transferData.bankName[0]);
            bankNames.add(0, transferData.bankId[0]);

            // The five lists are filled at the same index i, so position k in each describes the
            // same payee.
            for (int i = 0; i < transferData.toDetailCount; i++) {
                transInAccount.add(transferData.bankId[i]);
                commonBk.add(transferData.bankName[i]);
                transInAccountNick.add(transferData.trnsInAcct[i]);
                commonType.add(transferData.trnsInSetType[i]);
                accountNickName.add(transferData.trnsAcctNickName[i]);
            }
            // Six fields joined by " : ", e.g. "b : n : a : c : t : k", the exact layout
            // showCommonAccountDialog splits back apart.
            for (int i = 0; i < transferData.toDetailCount; i++)
                commonAcctNames[i] = new StringBuilder().append(transferData.bankId[i])
                        .append(" : ").append(transferData.bankName[i])
                        .append(" : ").append(transferData.trnsInAcctName[i])
                        .append(" : ").append(transferData.trnsInAcct[i])
                        .append(" : ").append(transferData.trnsInSetType[i])
                        .append(" : ").append(transferData.trnsAcctNickName[i])
                        .toString();
        }


        String businessType = transferData.getBusinessType();
        String trnsToken = transferData.getTrnsToken();
        final TextView agreeFromAccount = (TextView) findViewById(R.id.agreeFromAccount);
        final TextView agreeToAccount = (TextView) findViewById(R.id.agreeToAccount);
        final EditText agreeToAccountEdit = (EditText) findViewById(R.id.agreeToAccountEdit);
        agreeToAccountEdit.setFilters(new InputFilter[]{ InputFilters.createCardNumberFilter() });
        // Both account inputs share the one textWatcher, so edits in either trigger the same
        // handling.
        agreeToAccount.addTextChangedListener(textWatcher);
        agreeToAccountEdit.addTextChangedListener(textWatcher);
        TextView forwardDate = (TextView) findViewById(R.id.forwardTransDate);
        forwardDate.setOnClickListener(new ResetClickListener(this, forwardDate));
        TextView agreeToBank = (TextView) findViewById(R.id.transferBank);
        final EditText agreeMoney = (EditText) findViewById(R.id.agreeTransferMoney);
        final EditText agreeNote = (EditText) findViewById(R.id.agreePayerNote);
        agreeMoney.setFilters(new InputFilter[] { InputFilters.createYearMonthFilter() });
        final EditText agreeToReceiverMessage = (EditText) findViewById(R.id.agreeToReceiverMessage);
        final TextView agreeToReceiverMessageText = (TextView) findViewById(R.id.agreeToReceiverMessageText);

        // This order is the one passed to the keyboard helpers and to most listeners below.
        EditText[] editTextArray = new EditText[] { agreeToAccountEdit, agreeMoney, agreeNote, agreeToReceiverMessage };

        // agreeNote and agreeToReceiverMessage get their own bindings on top of bindAllFields over
        // all four fields.
        KeyboardUtils.bindSearchListeners(this, agreeNote);
        KeyboardUtils.bindSearchListeners(this, agreeToReceiverMessage);
        KeyboardUtils.bindAllFields(this, editTextArray);
        KeyboardUtils.hideAndBindListeners(this, agreeNote);
        final RadioGroup categoryAccountType = (RadioGroup) findViewById(R.id.categoryAccountType);
        final RadioButton choseInAgreeAccount = (RadioButton) findViewById(R.id.choseInAgreeAccount);
        final RadioButton usuallyUseAccount = (RadioButton) findViewById(R.id.usuallyUseAccount);
        final RadioButton othersAccount = (RadioButton) findViewById(R.id.othersAccount);

        ((Button) findViewById(R.id.phone_tab_navbar_left_button))
                .setOnClickListener(new CloseAfterSaveListener(this, editTextArray));
        // Here choseInAgreeAccount takes the OTP-driven rule and othersAccount the
        // biometric-and-flag rule.
        updateRadioVisibility(choseInAgreeAccount, othersAccount);
        final Button agreeConfirmButton = (Button) findViewById(R.id.agreeConfirmButton);
        final Button agreeCancelButton = (Button) findViewById(R.id.agreeCancelButton);
        // The account picker listener receives the formatted out-account strings and the business
        // type.
        agreeFromAccount.setOnClickListener(new SubmitAndPickListener(this, editTextArray, businessType,
                agreeFromAccount, accountArrayList));
        categoryAccountType
                .setOnCheckedChangeListener(new TransferTypeListener(this, editTextArray, agreeToAccount,
                        agreeToAccountEdit, agreeToBank, agreeMoney, choseInAgreeAccount));
        // The bank view's listener gets the " : " entries and the parallel to-account lists built
        // above, plus the receiver message views.
        agreeToBank
                .setOnClickListener(new TransferModeClickListener(this, editTextArray, agreeToBank,
                        choseInAgreeAccount, agreeToAccount, agreeToAccountEdit,
                        usuallyUseAccount, othersAccount, commonAcctNames, commonBk,
                        transInAccountNick, commonType, accountNickName,
                        agreeToReceiverMessageText,
                        agreeToReceiverMessage, transInAccount));
        agreeMoney.setOnKeyListener(new InputClearKeyListener(this, agreeToReceiverMessage,
                agreeToReceiverMessageText));
        agreeNote.setOnKeyListener(new AccountInputKeyListener(this,
                agreeToReceiverMessage, agreeToReceiverMessageText));

        final TextView agreeFromAccountF = agreeFromAccount;
        final RadioButton choseInAgreeAccountF = choseInAgreeAccount;
        final RadioButton usuallyUseAccountF = usuallyUseAccount;
        final RadioButton othersAccountF = othersAccount;
        final String trnsTokenF = trnsToken;
        final EditText agreeToAccountEditF = agreeToAccountEdit;
        final EditText agreeNoteF = agreeNote;
        final EditText agreeToReceiverMessageF = agreeToReceiverMessage;
        final TextView forwardDateF = forwardDate;
        final EditText agreeMoneyF = agreeMoney;
        final TextView agreeToBankF = agreeToBank;
        final TextView agreeToAccountF = agreeToAccount;
        final String businessTypeF = businessType;
        final Button agreeConfirmButtonF = agreeConfirmButton;
        // The submit listener receives the confirm button itself, every input, the account-type
        // radios, the to-account lists, the token and the business type.
        agreeConfirmButton.setOnClickListener(new TransferSubmitListener(this, agreeConfirmButtonF, editTextArray,
                    agreeNoteF, agreeToReceiverMessageF, forwardDateF,agreeFromAccountF,
                    agreeMoneyF, agreeToBankF, agreeToAccountF, agreeToAccountEditF, transInAccountNick, transInAccount,
                    choseInAgreeAccountF, usuallyUseAccountF, othersAccountF, trnsTokenF, businessTypeF));

        agreeCancelButton.setOnClickListener(new CancelClickListener2(this, editTextArray,
                agreeConfirmButton));
        // Runs last, after every listener is bound. With the update check on, the inherited
        // onResumeSetup runs unless othersAccount is checked.
        if (AppConfig.getUpdateCheck()) {
            if (!othersAccount.isChecked()) {
                onResumeSetup();
            }
        }
    }

	/**
	 * Extras are added only when aList is non-null; with null, cls starts with no extras at all.
	 * With the update check on, the inherited auth type and otpData are also added.
	 */
	void startActivityWithData(Class cls, ArrayList aList,
			String forwardDate, boolean forwardIsAgreeTrans) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (aList != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("forwardAgreeTransData", aList);
			bundle.putString("forwardDate", forwardDate);
			bundle.putBoolean("forwardIsAgreeTrans",
					forwardIsAgreeTrans);
			if (AppConfig.getUpdateCheck()) {
				bundle.putSerializable(
						"VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
			}

			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
	
	/**
	 * The bankList parameter shadows the field. An empty filter changes nothing and shows no
	 * dialog. Otherwise, each StringPair whose key or value contains the filter (case-sensitive)
	 * is appended to selectedBanks. Example: filter "00" with keys "004" and "812" appends only
	 * the "004" pair.
	 */
	void filterBanks(String filter, ArrayList bankList){
        boolean military = false;
        if (!filter.equals("")) {
            for (int j = 0; j < bankList.size(); j++) {
                if (((StringPair) bankList.get(j)).key.contains(filter) || ((StringPair) bankList.get(j)).value.contains(filter)) {
                    selectedBanks.add((StringPair) bankList.get(j));
                    military = true;
                }
            }
            // The not-found dialog appears only when no entry matched; ListRefreshClickListener
            // receives the full list that was searched.
            if (military == false ){
                DialogHelper.showConfirmDialog(this, "訊息通知",
                        "查無此一銀行資料", new ListRefreshClickListener(this, bankList));
            }

        }
    }

    //判斷是否是異常封包
    boolean handleResponse(Object session) {
        // Any argument that is not IData throws ClassCastException here. The loading dialog is
        // hidden on every reply, success or not; true means a return code of -1 was reported to
        // the user.
        IData data = (IData) session;
        hideLoadingDialog();
        if (data.getReturnCode() == -1) {

            final String errCode = data.getErrCode();
            // SessionInfo.showErrorDialog gets the first chance to show the error; when it returns
            // false, a plain confirm dialog shows the return message.
            if (!SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), errCode)) {
                DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(), new ConfirmCancelClickListener(this));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResponse(IData data) {
        // A reply goes under what 1 only when it is an F4000101 with no from-detail rows, and only
        // then is the loading dialog hidden here. An F4000101 with rows, like any reply of an
        // unlisted type, goes under 0 and leaves the dialog up. The three other types each get
        // their own code.
        if(data instanceof F4000101&&((F4000101)data).fromDetailCount==0){
            hideLoadingDialog();
            messageHandler.sendMessage(messageHandler.obtainMessage(1, data));
        }else if(data instanceof F4000103){
            messageHandler.sendMessage(messageHandler.obtainMessage(20110728, data));
        }else if (data instanceof FG000602) {
            messageHandler.sendMessage(messageHandler.obtainMessage(8888602, data));
        } else if (data instanceof F1000105) {
            messageHandler.sendMessage(messageHandler.obtainMessage(8888105, data));
        }
        else {
            messageHandler.sendMessage(messageHandler.obtainMessage(0, data));
        }
	}
	
	

	@Override
	protected void setupViews() {
		// Sets the layout and points the inherited activity and connRequest fields at this
		// instance.
		setContentView(R.layout.forward_agree_transfer_acct);
	    activity = this;
	    connRequest = this;
	}

	@Override
	 public void onPushInStart() {
        super.onPushInStart();
        // Both nav bar texts are written into this screen's own intent before
        // NavBarHelper.setupNavBar(this) runs.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "預約轉帳");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "轉帳服務");
        NavBarHelper.setupNavBar(this);
        showLoadingDialog();
        bankList = new ArrayList();
        // A fresh, empty F4000101 is sent with this activity as listener, so its reply arrives
        // through onResponse.
        F4000101 f4000101 = new F4000101();
        SessionInfo.getInstance().sendTelegram(this, f4000101);
    }

}
