/*
 * Shows a transaction result as a header plus a list of title/value rows. onPushInStart reads four
 * intent extras: the title list, the transfer values, msgTitle and message. It fills the header
 * through UiHelper and binds the values to a DataAdapter driven by ResultOfCurrsAdapter. Each row
 * pairs the value at a position with the title at the same position and colors the value by that
 * position. The back key refreshes the current tab and is consumed.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 交易結果顯示
 */
public class ResultOfCurrsAndSavesToDeferral extends ChildActivity {

    /**
     * Row titles, parallel to the transfer list. createView reads titles.get(position), so this
     * list must hold at least as many entries as transfer.
     */
    private ArrayList titles;

    /**
     * 畫面推入時初始化,ui執行緒
     */
    @Override
    public void onPushInStart() {

        super.onPushInStart();

        setContentView(R.layout.result_of_currs_and_saves_to_deferral_transfer);

        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);
        // The left button is hidden and replaced by the return-to-index button.
        NavBarHelper2.hideLeftButton(this);
        NavBarHelper2.setReturnIndexButton(this);

        // Titles are read before the adapter is attached, since every row drawn looks them up.
        titles = this.getIntent().getExtras().getStringArrayList("title");

        final ListView listView = (ListView)this.findViewById(R.id.bktcb_index_listView);
         DataAdapter adapter = new DataAdapter(this,new ResultOfCurrsAdapter());
        listView.setBackgroundColor(Color.WHITE);
        listView.setCacheColorHint(Color.WHITE);
        // The list itself takes no focus.
        listView.setFocusable(false);
        
        
        final ArrayList<String> transfer = this.getIntent().getExtras().getStringArrayList("transfer");   
        final String msgTitle = this.getIntent().getExtras().getString("msgTitle");   
        final String message = this.getIntent().getExtras().getString("message");   
        
        final TextView transResultTitle = (TextView)this.findViewById(R.id.transResultTitle);
        final TextView transResult = (TextView)this.findViewById(R.id.transResult);

        // The header label is filled from msgTitle, and transResult is filled from msgTitle and
        // message through UiHelper.
        UiHelper.setFormattedDate(msgTitle, transResultTitle);
        UiHelper.setVisibleText(msgTitle, transResult, message);

        try {
            // If setData throws, the error is only logged and the adapter is still attached below.
            adapter.setData(transfer);
        }
        catch (UnsupportedTypeException ex) {
            Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
        }

        listView.setAdapter(adapter);

    }
    
    /**
     * 攔截按鍵,重新整理目前分頁
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back refreshes the current tab and is consumed; other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TabNavigator.refreshCurrentTab();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 循序列出Data內容
     */
    private class ResultOfCurrsAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object item,final int position) {

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);

                // A new row view is inflated on every call; convertView is not reused.
                final View view = getLayoutInflater().inflate(
                    R.layout.result_of_transfer_inner, null);


            final TextView resultTitle = (TextView) view.findViewById(R.id.resultTitle);
            final TextView resultContent = (TextView) view.findViewById(R.id.resultContent);

                // The color is set by position before the null check. Position 0 is red, positions
                // 1 and 2 are black, and position 3 and later are blue; for example, the fourth
                // row is blue.
                if (position == 0) {
                    resultContent.setTextColor(getResources().getColor(R.color.bktcb_Red));
                }
                else if (position > 2) {
                    resultContent.setTextColor(getResources().getColor(R.color.bktcb_Blue));
                }
                else {
                    resultContent.setTextColor(getResources().getColor(R.color.bktcb_Black));
                }

            if (item != null) {

                resultContent.setText(item.toString());
                    // The title comes from titles at the same position; a shorter title list
                    // throws IndexOutOfBoundsException here.
                    resultTitle.setText(titles.get(position).toString());
            }
            
            return view;
            
        }
    }

}
