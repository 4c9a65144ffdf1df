/*
 * The three activity methods NavBar and BackButtonListener need from a screen.
 */
package com.zaltanor;

import android.content.Intent;
import android.view.View;

public interface NavBarHost {
    public View findViewById(final int id);
    public void onBackPressed();
    public Intent getIntent();
}
