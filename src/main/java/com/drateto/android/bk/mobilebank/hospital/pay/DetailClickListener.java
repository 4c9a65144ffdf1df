/*
 * Routes clicks on the detail-link button to PayResult.openDetailUrl, which checks the URL before
 * opening it; other views are ignored, and onViewClicked returns true for every view.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class DetailClickListener extends ViewClickListener
{
  final PayResult resultActivity;

  DetailClickListener(PayResult resultActivity,Context context)
  {
    super(context);
    this.resultActivity = resultActivity;
  }

  @Override
  protected boolean onViewClicked(View view)
  {
    switch (view.getId())
    {
    case R.id.detailInfoURLButton2:
      resultActivity.openDetailUrl();
      break;
    default:
      break;
    }
    
    return true;
  }
}
