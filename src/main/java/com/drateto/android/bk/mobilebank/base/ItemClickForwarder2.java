/*
 * Serves as BaseMenuActivity's item listener, set on its list in setupListView, so the protected
 * onListItemClick is reached from the list's callback.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes list item clicks unchanged to the activity's onListItemClick.
 */
class ItemClickForwarder2
  implements AdapterView.OnItemClickListener
{
  final BaseMenuActivity activity;
  
  ItemClickForwarder2(BaseMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.activity.onListItemClick(parent, view, position, id);
  }
}
