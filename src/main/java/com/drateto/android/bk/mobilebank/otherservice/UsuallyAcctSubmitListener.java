/*
 * Submit handler for ReivseUsuallyUseAcct. It requires the name, code and password fields to be
 * filled, then marks the owner as changed. When AppConfig.getUpdateCheck is on, it goes through
 * the SSLOTP confirm screen; otherwise it calls owner.bindButton directly. UsuallyAcctHandler
 * reuses the rows and page index stored on the owner when it opens the same confirm screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class UsuallyAcctSubmitListener implements View.OnClickListener {
    UsuallyAcctSubmitListener(ReivseUsuallyUseAcct owner,
                              EditText[] texts,
                              Button confirm,
                              TextView acctName,
                              TextView acctCode,
                              EditText pswd,
                              Button cancle) {
        this.owner = owner;
        this.texts = texts;
        this.confirm = confirm;
        this.acctName = acctName;
        this.acctCode = acctCode;
        this.pswd = pswd;
        this.cancle = cancle;
    }

    final ReivseUsuallyUseAcct owner;
    private final EditText[] texts;
    private final Button confirm;
    private final TextView acctName;
    private final TextView acctCode;
    private final EditText pswd;
    private final Button cancle;

    @Override
    public void onClick(View v){
        KeyboardUtils.bindAllFields(owner, texts);
        // The confirm button is unclickable while the checks run, and it is made clickable again
        // on every path before onClick returns.
        confirm.setClickable(false);
        String name = acctName.getText().toString();
        String code = acctCode.getText().toString().replace("", "");
        String pwd = pswd.getText().toString();
        // The checks stop at the first empty field, in the order name, code, password, and each
        // shows an empty message dialog.
        if (name.equals("")) {
            confirm.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }
        if (code.equals("")) {
            confirm.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }
        if (pwd.equals("")) {
            confirm.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }
        confirm.setClickable(true);
        // Set only once all three fields are non-empty; UsuallyAcctHandler reads it to pick its
        // delete-result dialogs.
        owner.isChanged = true;
        // 更新檢查開啟時走SSLOTP確認流程, 否則直接送出
        if (AppConfig.getUpdateCheck()) {
            ArrayList<String> dataList = new ArrayList<>();

            // "label,value" rows, as the confirm screen splits them
            dataList.add("銀行代碼," + name);
            dataList.add("帳號," + code);
            dataList.add("好記名稱," + pwd);
            // The owner keeps pageIndex 3 and this list, so a later 88881051 message in
            // UsuallyAcctHandler opens the confirm screen with the same rows.
            owner.pageIndex = 3;
            owner.listB = dataList;

            // 檢查通過才開啟確認畫面
            if (owner.sendRequest(owner)) {
                // When sendRequest returns false, nothing opens here, but the stored rows stay on
                // the owner for the handler's 88881051 path.
                owner.startServiceActivity(
                        SSLOTPatOthersConfirm.class,
                        dataList,
                        AccountChangeType.UsuallyAcctSetting,
                        owner.pageIndex
                );
            }
        } else {
            String name2 = (name.substring(0, name.indexOf(""))).replace(" ", "");
            owner.bindButton(cancle, "", name2, code, pwd);
        }
    }
}
