/*
 * Opens ShowDetail with the tapped item's news number, reading the list through the handler's
 * activity. Taps on the null footer row, which marks that more pages may follow, are ignored.
 */
package com.drateto.android.bk.recentnews;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsHandler handler;

	NewsItemClickListener(NewsHandler handler) {
		super();
		this.handler = handler;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (handler.activity.newsList.get(position) != null) {
			handler.activity.openActivity(ShowDetail.class,
					((RecentNews.NewsItem) (handler.activity.newsList.get(position))).getNewsNo());
		}
	}

}
