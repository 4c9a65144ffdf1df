package com.drateto.android.bk.tcb.ui;

/** The name a result screen uses for UiHelper's text setters. */
public class ResultTextHelper extends UiHelper {
}
