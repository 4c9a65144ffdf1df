/*
 * Validates the three edited contact fields when confirm is tapped, then hands them on along one
 * of two paths. Blank fields are checked in the order post code, address, telephone, so only the
 * first blank one is reported, and the button is made clickable again so the user can retry.
 * Values that pass the special-character check go either to the OTP confirmation screen, when
 * AppConfig.getUpdateCheck() is set, or to addressRevise.bindAddressButton otherwise.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;

import java.util.ArrayList;

class AddressConfirmClickListener implements View.OnClickListener {
    private final EditText[] texts;
    private final EditText newPostCode;
    private final EditText newAddress;
    private final EditText newTelephone;
    private final Button confrimButton;

    final AddressReviseHandler handler;

    AddressConfirmClickListener(AddressReviseHandler handler, EditText[] texts, EditText newPostCode, EditText newAddress, EditText newTelephone, Button confrimButton) {
        this.handler = handler;
        this.texts = texts;
        this.newPostCode = newPostCode;
        this.newAddress = newAddress;
        this.newTelephone = newTelephone;
        this.confrimButton = confrimButton;
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard for all three fields before any error dialog or screen change.
        KeyboardUtils.hideKeyboard(handler.addressRevise, texts);

        String newPostCodeString = newPostCode.getText().toString();
        String newAddressString = newAddress.getText().toString();
        String newTelephoneString = newTelephone.getText().toString();

        if (newPostCodeString.equals("")) {
            confrimButton.setClickable(true);
            DialogHelper.showError(handler.addressRevise, "輸入錯誤", "請輸入郵遞區號");
        } else if (newAddressString.equals("")) {
            confrimButton.setClickable(true);
            DialogHelper.showError(handler.addressRevise, "輸入錯誤", "請輸入通訊地址");
        } else if (newTelephoneString.equals("")) {
            confrimButton.setClickable(true);
            DialogHelper.showError(handler.addressRevise, "輸入錯誤", "請輸入聯絡電話");
        } else {
            String[] inputArray = new String[] {
                    newPostCodeString, // 新郵遞區號
                    newAddressString, // 新通訊地址
                    newTelephoneString, // 聯絡電話
            };
            // Nothing further happens unless all three values pass this check; the button is
            // handed over together with the values.
            if (UiHelper.validateNoSpecialCharsWithButton(handler.addressRevise, inputArray, confrimButton)) {
                if(AppConfig.getUpdateCheck()){
                    ArrayList<String> list = new ArrayList<String>();
                    // Each entry is a label, a comma, then the value; for a post code of 100 the
                    // first entry is the post-code label followed by ",100".
                    list.add(String.format("%s,%s", "郵遞區號", newPostCodeString));
                    list.add(String.format("%s,%s", "通訊地址", newAddressString));
                    list.add(String.format("%s,%s", "聯絡電話", newTelephoneString));
                    // Stored on the activity so AddressReviseHandler can reopen the confirmation
                    // screen with this same list when it gets message code 88881051.
                    handler.addressRevise.forwardList = list;

                    // The OTP confirmation screen opens only when sendRequest returns true.
                    if (handler.addressRevise.sendRequest(handler.addressRevise)) {
                        // 轉至 SSL OTP 確認頁
                        handler.addressRevise.startServiceActivity(SSLOTPatOthersConfirm.class, list, AccountChangeType.AddressChange,0);
                    }
                }else{
                    handler.addressRevise.bindAddressButton(newPostCodeString, newAddressString, newTelephoneString, confrimButton);
                }
            }
        }

    }
}
