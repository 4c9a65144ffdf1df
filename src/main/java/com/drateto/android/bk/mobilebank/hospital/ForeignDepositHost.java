/*
 * Drives an account-setting screen. initViews and onRestart both call initData, which sets the nav
 * bar, resets the list, wires the buttons and sends an FH000101 query. Replies come back through
 * onResponse and are posted to messageHandler with a code for each reply type. Confirm leads to
 * showAccountDialog, which compares selectedAccount with the stored trnsAcctNo and with
 * savedAccount before asking for confirmation through ConfirmCallback. submitAccount sends the
 * chosen account as FH000102. Cancel and the back key both end in goBack.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FH000101;
import com.drateto.android.bk.object.FH000102;
import com.drateto.android.bk.object.FH000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

/**
 * Base screen for choosing the debit account. It loads the accounts, marks the stored one and
 * confirms a change.
 */
public abstract class ForeignDepositHost extends WaitingScreen
{

    public static boolean securityShown = false;
    protected Button confirmButton;
    protected Button cancelButton;
    private ListView listView;
    /**
     * The empty string is what showAccountDialog treats as nothing picked.
     */
    public String selectedAccount = "";
    /**
     * This holds the last account passed to submitAccount and stays empty until a submit happens.
     */
    protected String savedAccount = "";
    protected boolean checkAccountReady = false;

    /**
     * NEED_SHOW_SECURITY defaults to false when absent, which hides the security view and leaves
     * checkAccountReady false.
     */
    protected void setupBottom()
    {
        checkAccountReady = getIntent().getBooleanExtra("NEED_SHOW_SECURITY", false);
        if (checkAccountReady)
        {
            securityUserControl.setVisibility(View.VISIBLE);
        }
        else
        {
            securityUserControl.setVisibility(View.GONE);
        }
    }

    protected abstract Activity getActivity();

    /** Sets the screen's layout and the host fields. */
    protected abstract void setupLayout();

    /** True when opened from the treatment list, which gets the searched data back on finish. */
    public abstract boolean isFromList();

    protected Activity hostActivity;
    protected Context hostContext;

    public Context getHostContext()
    {
        return hostContext;
    }

    /**
     * These are field initialisers, so the listener and handler already exist when onInit and
     * onResponse use them.
     */
    protected View.OnClickListener clickListener = new OutAcctClickListener(this);
    /**
     * One request object is reused. startPayment overwrites its three fields before each send.
     */
    protected FH000103 searchParams = new FH000103();
    /**
     * This stays null until a reply fills it. setupList and goBack both check it for null.
     */
    protected FH000101 accountInfo;
    protected ArrayList accountList;
    protected Handler messageHandler = new TreatmentAccountHandler(this);

    public void submitAccount(String acct)
    {
        showLoadingDialog();
        FH000102 telegram = new FH000102();
        // The device UUID is used as the customer id in both telegrams sent by this class.
        telegram.custId = SessionInfo.getInstance().getDeviceUuid();
        telegram.account = acct;
        // savedAccount is recorded before sending so that confirmSelection can spot a repeat pick of
        // the account just queried.
        savedAccount = acct;
        SessionInfo.getInstance().sendTelegram(this, telegram);
    }

    /**
     * Each reply type goes to messageHandler under its own code. Any other type uses the final
     * catch-all code.
     */
    @Override
    public void onResponse(IData resp)
    {
        // The three checked classes are the ones that queryAccounts (FH000101), submitAccount
        // (FH000102) and startPayment (FH000103) send.
        if (resp instanceof FH000101)
        {
            // obtainMessage carries resp as the message object, so the handler gets the reply
            // itself together with the code.
            messageHandler.sendMessage(messageHandler.obtainMessage(20100304, resp));
        }
        else if (resp instanceof FH000102)
        {
            messageHandler.sendMessage(messageHandler.obtainMessage(29990304, resp));
        }
        else if (resp instanceof FH000103)
        {
            messageHandler.sendMessage(messageHandler.obtainMessage(4576876, resp));
        }
        else
        {
            messageHandler.sendMessage(messageHandler.obtainMessage(2998943, resp));
        }
    }

    protected void queryAccounts()
    {
        showLoadingDialog();
        FH000101 telegram = new FH000101();
        telegram.custId = SessionInfo.getInstance().getDeviceUuid();
        SessionInfo.getInstance().sendTelegram(this, telegram);
    }

    /**
     * accountList is replaced by a new empty list on every init and reload. setupList returns early
     * while accountInfo is still null, which is the case on the first init.
     */
    protected void initData()
    {
        initNavigation();
        initContent();
        queryAccounts();
    }

    protected void initContent()
    {
        // A fresh empty list is made before setupList, so a reload never appends to the accounts
        // of an earlier load.
        accountList = new ArrayList();
        setupTitle();
        // setupBottom runs before setupButtons, so the security view's visibility is set before
        // any click can arrive.
        setupBottom();
        setupButtons();
        setupList();
    }

    protected void setupTitle()
    {
        setupTitleView();
    }

    protected void setupTitleView()
    {
    }

    protected void setupButtons()
    {
        // listView is looked up here rather than in setupList. setupList relies on setupButtons
        // having run first.
        listView = (ListView) findViewById(R.id.list);
        // 0xFFFFFFFF is opaque white, the same hint BaseMenuActivity passes as -1.
        listView.setCacheColorHint(0xFFFFFFFF);
        confirmButton = (Button) findViewById(R.id.out_account_to_medical_fee_confirmButton);
        cancelButton = (Button) findViewById(R.id.out_account_to_medical_fee_cancelButton);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    protected void updateAccountSummary()
    {
        setupList();
    }

    protected void setupList()
    {
        if (accountList == null || accountInfo == null)
        {
            return;
        }
        // With no text-view id given, ArrayAdapter needs the row layout's root to be a TextView,
        // and each row shows the entry's toString.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.out_acct_to_medical_fee_inner,
                accountList);
        listView.setAdapter(adapter);
        // A new item listener is made on every call, replacing the previous one.
        listView.setOnItemClickListener(new ItemSelectListener(this));
    }

    protected void initNavigation()
    {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "扣款帳號設定");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "醫療活動");
        NavBarHelper.setupNavBar(this);
        ((Button) findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(clickListener);
    }

    /**
     * Uses the launching parcel's search data when present. Otherwise it queries by device id with
     * an empty chart number and birthday.
     */
    protected void startPayment()
    {
        showLoadingDialog();
        NTUHData searchData = (NTUHData) ActivityLauncher.getParcelable(this);
        // The fallback covers both a missing parcel and a parcel whose searchData is null.
        if (searchData != null && searchData.searchData != null)
        {
            searchParams.personId = searchData.searchData.personId;
            searchParams.chartNo = searchData.searchData.chartNo;
            searchParams.birthday = searchData.searchData.birthday;
        }
        else
        {
            searchParams.personId = SessionInfo.getInstance().getDeviceUuid();
            searchParams.chartNo = "";
            searchParams.birthday = "";
        }
        SessionInfo.getInstance().sendTelegram(this, searchParams);
    }

    protected void confirmFee()
    {
        validateAndConfirm();
    }

    protected void cancelFee()
    {
        goBack();
    }

    protected void validateAndConfirm()
    {
        showAccountDialog();
    }

    protected void showAccountDialog()
    {
        // Before any accounts are loaded, confirm shows nothing at all.
        if (accountList == null || accountList.size() <= 0)
        {
            return;
        }
        // This branch is checked first, so an empty pick with an empty stored account gives the
        // "not selected" alert. A pick equal to the stored account or the last queried one gives
        // the "no change" alert.
        if (selectedAccount.equals(accountInfo.trnsAcctNo) || selectedAccount.equals(savedAccount))
        {
            // For example, with stored account "12345678901" and that same pick, trnsAcctNo is not
            // empty, so the "no change" text shows.
            if (accountInfo.trnsAcctNo == null || "".equals(accountInfo.trnsAcctNo))
            {
                DialogHelper.showAlertDialog((Context) getActivity(), "繳交台大醫院費帳號設定", "您尚未選取帳號");
            }
            else
            {
                DialogHelper.showAlertDialog((Context) getActivity(), "繳交台大醫院費帳號設定", "本次選取帳號與前次相同無須變更");
            }
        }
        else if (selectedAccount.equals(""))
        {
            DialogHelper.showAlertDialog((Context) getActivity(), "繳交台大醫院費帳號設定", "您尚未選取帳號");
        }
        else
        {
            // The dialog shows the picked account after a line break. Confirming is handled by
            // ConfirmCallback with this screen.
            UiHelper.showYesNoDialog(getActivity(),
                    "繳交台大醫院費帳號設定", "你設定的轉出帳號為\n" + selectedAccount, "確定使用", "重新設定",
                    new ConfirmCallback(this));
        }
    }

    @Override
    protected void setupViews()
    {
        setupLayout();
    }

    // initContent reads the security view and its types, which initViews sets up
    @Override
    public void initViews()
    {
        // super.initViews runs first, so the layout and inherited views exist before initData
        // looks them up.
        super.initViews();
        initData();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Returning to the screen rebuilds the list and queries the accounts again.
        initData();
    }

    protected void goBack()
    {
        // pendingData is cleared on every exit path, before any finish call.
        PaymentHelper.pendingData = null;
        if (accountInfo != null)
        {
            // Without a stored account the screen stack is closed further back
            if (accountInfo.trnsAcctNo == null || accountInfo.trnsAcctNo.equals(""))
            {
                finish();
                finish();
                finish();
            }
            else
            {
                finish();
            }
        }
        else
        {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed here, so the default handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK))
        {
            goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Splits each number into 4 characters, 3 characters and the rest, e.g. "12345678901" gives
     * "1234-567-8901". A number shorter than 7 characters throws StringIndexOutOfBoundsException.
     */
    protected void initAccountSpinner()
    {
        // Entries are appended without clearing, and only initContent empties accountList. A
        // second call adds every account again.
        for (int i = 0; i < accountInfo.acctNo.length; i++)
        {
            String acct = String.format("%s-%s-%s",
                    new Object[] {accountInfo.acctNo[i].substring(0, 4),
                            accountInfo.acctNo[i].substring(4, 7), accountInfo.acctNo[i].substring(7) });

            accountList.add(acct);
        }
    }

    /**
     * Dashes are removed before comparing with trnsAcctNo. Only the first match is checked and
     * stored in selectedAccount, so confirmSelection treats it as unchanged.
     */
    protected void refreshAccountViews()
    {
        for (int i = 0; i < accountList.size(); i++)
        {
            // For example, "1234-567-8901" becomes "12345678901" before it is compared with
            // trnsAcctNo.
            String acct = ((String) accountList.get(i)).replace("-", "");
            if (accountInfo.trnsAcctNo.equals(acct))
            {
                listView.setItemChecked(i, true);
                selectedAccount = acct;

                break;
            }
        }
    }
}
