/*
 * Forwards a row click to the list's OnItemClickListener and drops any click within 500 ms of the
 * last accepted click on any row of the same list.
 */
package com.zaltanor.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
  final JListView listView;
  

  ItemClickListener(JListView listView, int position)
  {
    this.listView = listView;
    this.position = position;
  }

  public void onClick(View view)
  {
    if(System.currentTimeMillis() - listView.lastClickTime > 500L)
    {
      listView.lastClickTime = System.currentTimeMillis();
      // The row's adapter position is passed as both position and id.
      if(listView.onItemClickListener != null)
        listView.onItemClickListener.onItemClick(listView, view, position, position);
    }
  }

  private final int position;
}
