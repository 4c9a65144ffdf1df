/*
 * Builds each row of a menu list from a fixed layout, shows the item's toString text and picks a
 * background by the row's place in the list.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.tcb.R;

public class BankMenuListener
  extends BaseViewProvider
{
  private ListView listView;
  private Activity activity;
  
  public BankMenuListener(Activity activity, ListView listView)
  {
    this.activity = activity;
    this.listView = listView;
  }
  
  @Override
  protected View createView(Context context, View convertView, Object data, int position)
  {
    View rowView = this.activity.getLayoutInflater().inflate(R.layout.mobilebankinfo, null);
    TextView serviceText = (TextView)rowView.findViewById(R.id.mobileService);
    serviceText.setText(data.toString());
    
    // Backgrounds are set only once the list and its adapter exist, and before that rows keep the
    // layout's default. With more than one item, the first row, the last row and every row between
    // get their own selectors, so with 3 items row 1 gets the middle one. A single item gets the
    // whole-row selector and turns the list's background black.
    if ((this.listView != null) && (this.listView.getAdapter() != null)) {
      if (this.listView.getAdapter().getCount() > 1) {
        if (position == 0) {
          rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
        } else if (position == this.listView.getAdapter().getCount() - 1) {
          rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
        } else {
          rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
        }
      } else {
        rowView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_selector));
        this.listView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_entire_black_bg));
      }
    }
    return rowView;
  }
}
