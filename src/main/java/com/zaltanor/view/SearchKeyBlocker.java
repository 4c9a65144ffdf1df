package com.zaltanor.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

//搜尋鈕攔截器
class SearchKeyBlocker implements DialogInterface.OnKeyListener
{

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Consumes only the first press of key code 84, which is the search key.
        return keyCode == 84 && event.getRepeatCount() == 0;
    }
}
