/*
 * Declares an empty Activity subclass that adds no behavior of its own.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.app.Activity;

public class FundListOld extends Activity {}
