/*
 * Opens the conversion for a tapped preview row by passing its list position straight to
 * openConvert, with no scrolling check, unlike the trigger button.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.view.View;
import android.widget.AdapterView;

class PreviewItemClickListener
	implements AdapterView.OnItemClickListener {
	
	final FundConvertPreview preview;

	PreviewItemClickListener(FundConvertPreview preview) {
		this.preview = preview;
	}

	@Override
	public void onItemClick(AdapterView list, View v, int pos, long id) {
		preview.openConvert(pos);
	}

}
