/*
 * Empty Activity subclass that adds no members to android.app.Activity.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;

public class TCB extends Activity {
}
