/*
 * Sends a click on any of AbstractMultiListActivity's lists to onRowClick along with that list's
 * tag, which buildListViews set from getListTag, so one handler can tell which list was clicked.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickForwarder
  implements AdapterView.OnItemClickListener
{
  final AbstractMultiListActivity activity;
  
  ListItemClickForwarder(AbstractMultiListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    this.activity.onRowClick(parent.getTag(), parent, view, position);
  }
}
