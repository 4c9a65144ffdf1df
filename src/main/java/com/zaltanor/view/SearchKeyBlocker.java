package com.zaltanor.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

//搜尋鈕攔截器
class SearchKeyBlocker implements DialogInterface.OnKeyListener
{

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Consumes only the first press of the search key.
        return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
    }
}
