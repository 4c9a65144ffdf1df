/*
 * Receives the results of the address screen's two server calls and wires up the form once the
 * current contact data arrives. Every message is first passed to addressRevise.handleMessage, and
 * processing stops when that returns false. Code 88881051 reopens the OTP confirmation screen with
 * the forwardList stored by AddressConfirmClickListener; what 0 fills and wires the form from an
 * FF000101 reply; what 1 reports the FF000102 submit result. Any other what value does nothing.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.object.FF000101;
import com.drateto.android.bk.object.FF000102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;

class AddressReviseHandler extends Handler {

    final AddressRevise addressRevise;

    AddressReviseHandler(AddressRevise addressRevise) {
        this.addressRevise = addressRevise;
    }

    @Override
    public void handleMessage(Message msg) {
        if(!addressRevise.handleMessage(addressRevise.reviseHandler, msg)) {
            return;
        }

        if(msg.what == 88881051) {
            // 轉至 SSL OTP 確認頁
            addressRevise.startServiceActivity(SSLOTPatOthersConfirm.class, addressRevise.forwardList, AccountChangeType.AddressChange,0);
            return;
        }

        switch (msg.what) {
            case 0 : // 获取客户通讯资料后返回结果
            {
                // When handleResponse takes the reply and returns true, the form is left unwired
                // and the progress indicator is not dismissed here.
                if (addressRevise.handleResponse(msg.obj)) {
                    return;
                }

                FF000101 reply = (FF000101) msg.obj;
                EditText newPostCode = (EditText) addressRevise.findViewById(R.id.postCode);
                EditText newAddress = (EditText) addressRevise.findViewById(R.id.address);
                EditText newTelephone = (EditText) addressRevise.findViewById(R.id.telephone);
                Button confrimButton = (Button) addressRevise.findViewById(R.id.confirmButton);
                Button cancelButton = (Button) addressRevise.findViewById(R.id.cancelButton);
                // This one array is shared by every listener below, so each of them hides the
                // keyboard for all three fields.
                EditText[] texts = {newPostCode, newAddress, newTelephone};
                KeyboardUtils.bindSearchListeners(addressRevise, newTelephone);
                KeyboardUtils.hideKeyboard(addressRevise, texts);

                Button phone_tab_navbar_left_button = (Button) addressRevise.findViewById(R.id.phone_tab_navbar_left_button);
                phone_tab_navbar_left_button.setOnClickListener(new ClearAndCloseListener(this, texts));

                newPostCode.setText(reply.zipCode);
                newAddress.setText(reply.address);
                newTelephone.setText(reply.tel);
                confrimButton.setOnClickListener(new AddressConfirmClickListener(this, texts, newPostCode, newAddress, newTelephone, confrimButton));
                cancelButton.setOnClickListener(new CancelAddressClickListener(this, texts));
                addressRevise.dismissProgress();
            }
            // This check sits after the braces but still belongs to case 0, so it runs only when
            // the reply was not handed off by handleResponse.
            if(AppConfig.getUpdateCheck()){
                addressRevise.onResumeSetup();
            }
            break;


            case 1 : // 提交修改通讯资料后返回结果
            {
                if (addressRevise.handleResponse(msg.obj)) {
                    return;
                }

                FF000102 reply = (FF000102) msg.obj;

                // Only the exact string "0" counts as success; any other result, including an
                // empty one, shows the failure alert.
                if (reply.result.equals("0")) { // 修改成功
                    DialogHelper.showAlert(addressRevise, "訊息通知", "變更成功", new AddressSuccessDialogListener(this));
                } else {                     // 修改失败
                    DialogHelper.showAlert(addressRevise, "訊息通知", "變更失敗", new AddressFailureDialogListener(this));
                }
                addressRevise.dismissProgress();
            }
            break;
        }
    }
}
