package com.drateto.android.bk.mobilebank.base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes list item clicks unchanged to the activity's handleItemClick.
 */
class ItemClickForwarder2
  implements AdapterView.OnItemClickListener
{
  final MobileBankListActivity activity;
  
  ItemClickForwarder2(MobileBankListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.activity.handleItemClick(parent, view, position, id);
  }
}
