package com.drateto.android.bk.tcb.ui;

/** The name a transfer screen uses for BankUtils. */
public class AccountUtils extends BankUtils {
}
