/*
 * Opens NowadaysRemitDetail for the tapped search row, passing that row's balance account. Taps
 * are ignored when the list is null or empty, or when the tapped entry is the null sentinel kept
 * for further pages.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.widget.AdapterView;

class RemitSearchItemClickListener implements AdapterView.OnItemClickListener {
	final NowadaysRemitSearch search;

	RemitSearchItemClickListener(final NowadaysRemitSearch search) {
		this.search = search;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View v,
			final int index, final long id) {
		// 点击查询结果列表中的某一笔查询结果
		if (search.remitRecords == null || search.remitRecords.size() < 1
				|| search.remitRecords.get(index) == null) {
			return;
		}
		search.startActivityWithAccount(NowadaysRemitDetail.class,
				search.remitRecords.get(index).getBalanceAccount());
	}

}
