/*
 * Shows the JListView selector behind a row while it is pressed and clears it afterwards. It
 * returns false, so ItemClickListener still receives the click.
 */
package com.zaltanor.view;

import android.view.MotionEvent;
import android.view.View;

import com.zaltanor.drawable.CornerBackground;

class ItemTouchListener implements View.OnTouchListener
{
  final JListView listView;
  

  ItemTouchListener(JListView listView, int position)
  {
    this.listView = listView;
    this.position = position;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    if(listView.selector != null)
      switch(event.getAction())
      {
      // Action 0 is MotionEvent.ACTION_DOWN. The first row with no headers gets rounded top
      // corners (style 1), the last adapter row with no footers gets rounded bottom corners (style
      // 2), and every other row gets square corners.
      case 0:
        if(position == 0 && listView.headerViews.size() == 0)
          CornerBackground.setCornerBackground(view, listView.selector, listView.cornerRadius, 1, listView.borderColor, listView.headerColor);
        else
        if(position == listView.adapter.getCount() - 1 && listView.footerViews.size() == 0)
          CornerBackground.setCornerBackground(view, listView.selector, listView.cornerRadius, 2, listView.borderColor, listView.headerColor);
        else
          CornerBackground.setCornerBackground(view, listView.selector, 0, 0, listView.borderColor, listView.headerColor);
        break;

      case 1:
      case 3:
        
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, and color 0 makes the background
        // transparent.
        view.setBackgroundColor(0);
        break;

      default:
        break;
      }
    return false;
  }

  private final int position;
}
