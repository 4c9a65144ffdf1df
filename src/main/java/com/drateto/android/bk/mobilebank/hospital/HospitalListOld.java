/*
 * Empty Activity subclass with no behaviour of its own.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;

public class HospitalListOld extends Activity {
}
