package com.drateto.android.bk.mobilebank.certificationupgrade;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;

/**
 * 憑證升級頁面
 */
public class Upgrade_M003 extends Activity {
  // For callback
  static AppConfig.ClassListener callback           = null;
  // For stop second alert of UI ---STOP SECOND ALERT OF UI
  private SharedPreferences  prefs;
  /**
   * Created lazily in saveStopFlag and reused on later calls.
   */
  private SharedPreferences.Editor prefsEditor;
  // For stop second alert of UI ---STOP SECOND ALERT OF UI

  private CheckBox           stopCheckBox           = null;
  private Button             nowButton              = null;
  private Button             waitButton             = null;

  // ---STOP SECOND ALERT OF UI---
  Messenger target = null;

  // ---STOP SECOND ALERT OF UI
  public static void setCallback(AppConfig.ClassListener callback) {
    Upgrade_M003.callback = callback;
  }

  /**
   * One listener serves both buttons and tells them apart by view id.
   */
  private View.OnClickListener clickListener     = new UpgradeClickListener(this);

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.upgrade_m003);
    initViews();
  }

  private void initViews() {
    // ----------Nav bar----------
    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
        getResources().getString(R.string.upgrade_m003_title));

    NavBarHelper.setupNavBar(this);
    // ----------Nav bar----------

    stopCheckBox = (CheckBox) findViewById(R.id.upgrade_m003_stop);

    nowButton = (Button) findViewById(R.id.upgrade_m003_now);
    nowButton.setOnClickListener(clickListener);

    waitButton = (Button) findViewById(R.id.upgrade_m003_wait);
    waitButton.setOnClickListener(clickListener);

    // Receive the caller's Messenger
    if (getIntent().getParcelableExtra("OPTIMIZATION_M003") != null) {
      Message msg = getIntent().getParcelableExtra("OPTIMIZATION_M003");
      target = msg.replyTo;
    }
  }

  /**
   * Stores the "don't show again" checkbox state. The key is per device UUID, e.g.
   * "<uuid>_mM003StopFlag". commit() writes synchronously before the caller finishes the activity.
   */
  final void saveStopFlag() {
    if (prefs == null) {
      prefs = getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
    }

    if (prefsEditor == null) {
      prefsEditor = prefs.edit();
    }

    String key = String.format("%s_mM003StopFlag", SessionInfo.getInstance().getDeviceUuid());
    prefsEditor.putBoolean(key, stopCheckBox.isChecked());
    prefsEditor.commit();
  }

  /**
   * Left empty so the user must choose one of the two buttons to leave.
   */
  @Override
  public void onBackPressed() {
    // Disable back.
  }
}
