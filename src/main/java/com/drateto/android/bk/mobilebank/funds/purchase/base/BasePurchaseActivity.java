/*
 * Base screen where the user must switch on acknowledgements for a fund's documents before buying.
 * onPushInStart gets the subclass's arguments, inflates the layout, sets the nav title from the
 * purchase type, and binds the links and switches before calling the onViewsBound hook.
 * BasePurchaseClickListener opens the links and gates confirm. PurchaseCheckedListener restyles
 * the confirm button on every switch change. Both read this class's fields and flag getters. The
 * high-risk and interested-parties rows are shown only for a "Y" flag, and handleError routes
 * return code -1 through several error handlers.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drateto.android.bk.genview.MySwitch;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public abstract class BasePurchaseActivity extends BaseDataActivity {

  /**
   * Assigned in initIntentExtras and read by BasePurchaseClickListener for link URLs, so it stays
   * null until onPushInStart has run.
   */
  protected SharedPreferences prefs;

  protected ViewClickListener clickListener = new BasePurchaseClickListener(this, this);
  private CompoundButton.OnCheckedChangeListener checkedListener = new PurchaseCheckedListener(this);

  protected TextView fundNameText;

  protected TextView declareLinkText;
  protected MySwitch declareLinkSwitch;
  protected TextView introduceLinkText;
  protected MySwitch introduceLinkSwitch;
  protected ViewGroup interestedPartiesContainer;
  protected TextView interestedPartiesLinkText;
  protected MySwitch interestedPartiesSwitch;
  protected ViewGroup highRiskContainer;
  protected TextView highRiskLinkText;
  protected MySwitch highRiskSwitch;
  protected ViewGroup knowHighRiskContainer;
  protected TextView knowHighRiskLinkText;
  protected MySwitch knowHighRiskSwitch;

  protected Button confirmButton;

  /**
   * Runs before the layout is inflated, so the name, code and flag getters can answer when
   * bindViews calls them.
   */
  public abstract void initArguments();

  public abstract String getFundName();
  public abstract String getFundCode();
  public abstract String getHighRiskFlag();
  public abstract String getInterestedPartiesFlag();

  /**
   * Called by BasePurchaseClickListener only when every acknowledgement switch that is shown is
   * checked.
   */
  public abstract void onConfirm();

  protected abstract FundPurchaseType getPurchaseType();

  @Override
  public void onPushInStart() {
    super.onPushInStart();

    initArguments();
    setContentView(R.layout.funds_purchase_apply);
    initIntentExtras();
    bindViews();

    onViewsBound();
  }

  protected void initIntentExtras() {
    // A purchase type that is not listed in this switch sets no centre title.
    switch (getPurchaseType()) {
      case Once:
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.Once.label);
        break;
      case SmallAmount:
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.SmallAmount.label);
        break;
      case ForwardAmount:
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.ForwardAmount.label);
        break;
    }

    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
    NavBarHelper.setupNavBar(this);

    // Private preferences store from which the click listener reads the link URLs by key.
    prefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);
  }

  protected void bindViews() {
    fundNameText = (TextView) findViewById(R.id.funds_name);

    declareLinkText = (TextView) findViewById(R.id.declare_link);
    declareLinkSwitch = (MySwitch) findViewById(R.id.declare_link_switcher);
    introduceLinkText = (TextView) findViewById(R.id.introduce_link);
    introduceLinkSwitch = (MySwitch) findViewById(R.id.introduce_link_switcher);
    interestedPartiesContainer = (ViewGroup) findViewById(R.id.interested_parties_containner);
    interestedPartiesLinkText = (TextView) findViewById(R.id.interested_parties_link);
    interestedPartiesSwitch = (MySwitch) findViewById(R.id.interested_parties_switcher);
    highRiskContainer = (ViewGroup) findViewById(R.id.high_risk_link_container);
    highRiskLinkText = (TextView) findViewById(R.id.high_risk_link);
    highRiskSwitch = (MySwitch) findViewById(R.id.high_risk_link_switcher);
    knowHighRiskContainer = (ViewGroup) findViewById(R.id.know_high_risk_link_container);
    knowHighRiskLinkText = (TextView) findViewById(R.id.know_high_risk_link);
    knowHighRiskSwitch = (MySwitch) findViewById(R.id.know_high_risk_link_switcher);

    confirmButton = (Button) findViewById(R.id.confirm);

    declareLinkText.setOnClickListener(clickListener);
    introduceLinkText.setOnClickListener(clickListener);
    highRiskLinkText.setOnClickListener(clickListener);
    knowHighRiskLinkText.setOnClickListener(clickListener);
    declareLinkSwitch.setOnCheckedChangeListener(checkedListener);
    introduceLinkSwitch.setOnCheckedChangeListener(checkedListener);
    highRiskSwitch.setOnCheckedChangeListener(checkedListener);
    knowHighRiskSwitch.setOnCheckedChangeListener(checkedListener);

    confirmButton.setOnClickListener(clickListener);
    findViewById(R.id.cancel).setOnClickListener(clickListener);
    findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

    // Removes the full-width colon from a label before underlining it, so a label ending in "：" is
    // shown underlined without it.
    ViewUtils.setUnderlinedText(declareLinkText, declareLinkText.getText().toString().replace("：", ""));
    ViewUtils.setUnderlinedText(introduceLinkText, introduceLinkText.getText().toString().replace("：", ""));

    interestedPartiesLinkText.setOnClickListener(clickListener);
    interestedPartiesSwitch.setOnCheckedChangeListener(checkedListener);

    ViewUtils.setUnderlinedText(interestedPartiesLinkText, interestedPartiesLinkText.getText().toString().replace("：", ""));
    ViewUtils.setUnderlinedText(highRiskLinkText, highRiskLinkText.getText().toString().replace("：", ""));
    ViewUtils.setUnderlinedText(knowHighRiskLinkText, knowHighRiskLinkText.getText().toString().replace("：", ""));
    fundNameText.setText("「" + getFundName() + "」");

    // Only the exact string "Y" shows the high-risk rows; null or any other value hides both rows
    // together.
    if ("Y".equals(getHighRiskFlag())) {
      highRiskContainer.setVisibility(View.VISIBLE);
      knowHighRiskContainer.setVisibility(View.VISIBLE);
    } else {
      highRiskContainer.setVisibility(View.GONE);
      knowHighRiskContainer.setVisibility(View.GONE);
    }

    // Hidden first, then shown only for "Y". Both listeners check this visibility to decide
    // whether the interested-parties switch is required.
    interestedPartiesContainer.setVisibility(View.GONE);

    if ("Y".equals(getInterestedPartiesFlag())) {
      interestedPartiesContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Empty hook that runs after all views are bound and set up.
   */
  public void onViewsBound() {
  }

  @Override
  public void sendRequest(IData data, Handler handler) {
    // Sends no network request; it posts data straight to handler as a message with what 0.
    handler.sendMessage(handler.obtainMessage(0, data));
  }

  @Override
  public boolean handleError(Object ret) {
    // Returns true when the return code is -1, after dismissing progress. The session error dialog
    // is tried first, then the fund error handler. The last fallback is a message whose callback
    // refreshes the tab and opens FundList. Any other code returns false so that the caller goes
    // on.
    IData data = (IData) ret;
    boolean handled = true;

    if (data.getReturnCode() == -1) {
      dismissProgress();
      if (SessionInfo.getInstance().showErrorDialog(this, data.getReturnMsg(), data.getErrCode())) {
        return handled;
      } else if (FundErrorHandler.getInstance().handleFundError(this, data)) {
        return handled;
      } else {
        UiHelper.showMessageThen(this, data.getReturnMsg(), new FundListRedirectCallback(this));
      }
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public void onBackKey() {
    // Shared by the nav back button and cancel through the click listener.
    finish();
  }
}
