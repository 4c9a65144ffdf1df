/*
 * View click handler that passes every click, whichever view it came from, to onCloseAction on its
 * InternetKeyPassReviseOutside owner.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;

class KeyPassOutsideClickListener implements View.OnClickListener{
    KeyPassOutsideClickListener(InternetKeyPassReviseOutside owner) {
        this.owner = owner;
    }

    final InternetKeyPassReviseOutside owner;

    @Override
    public void onClick(View v){
        owner.onCloseAction();
    }
}
