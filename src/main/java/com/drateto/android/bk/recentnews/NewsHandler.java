/*
 * Drives RecentNews paging through its message queue. A message with no object asks for the next
 * page; a message carrying a response appends that page to newsList.
 */
package com.drateto.android.bk.recentnews;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FB000501;

class NewsHandler extends Handler {
	final RecentNews activity;

	NewsHandler(RecentNews activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			// 無資料的訊息表示要求下一頁
			FB000501 fb000501;
			fb000501 = new FB000501();
			// Sends the current pageIndex and then advances it. loading stays true until a
			// response allows another request.
			fb000501.pageNumber = "" + activity.pageIndex;
			fb000501.pageSize = "" + activity.pageSize;

			activity.pageIndex++;
			SessionInfo.getInstance().sendTelegram(activity, fb000501);
			activity.loading = true;
		}
		else {

			FB000501 fb000501 = null;
			boolean hasError = activity.handleResponse(msg.obj);

			// On error, loading is left true, so the footer row cannot trigger any further
			// requests.
			if(hasError){
				return;
			}
			if(!hasError){

				fb000501 = (FB000501) msg.obj;

				int detailCount = fb000501.detailCount;

				RecentNews.NewsItem item;

				// Drops the trailing null footer row before appending the new items.
				if (activity.newsList.size() != 0) {
					activity.newsList.remove(activity.newsList.size() - 1);
				}
				for (int i = 0; i < detailCount; i++) {
					item = activity.new NewsItem();

					item.setNewsNo(fb000501.newsNo[i]);

					item.setSubject(fb000501.newsSubject[i]);

					item.setBody(fb000501.newsBody[i]);

					item.setDate(fb000501.applyDateTime[i]);

					activity.newsList.add(item);
				}
				activity.newsList.add(null);

				if (fb000501.totalRowCount != null) {

					// Example: after the first page, pageIndex is 2, so the limit is (2 - 1) * 10
					// = 10. A totalRowCount of 8 removes the footer; 25 keeps it and clears
					// loading so the next page can be requested.
					if (Integer.parseInt(fb000501.totalRowCount) < (activity.pageIndex - 1)
							* activity.pageSize) {
						activity.newsList.remove(activity.newsList.size() - 1);
					} else {
						activity.loading = false;
					}
				} else {
					activity.newsList.remove(activity.newsList.size() - 1);
				}
				activity.adapter.notifyDataSetChanged();
				activity.dismissProgress();

				activity.listView.setOnItemClickListener(new NewsItemClickListener(this));
			}
		}
	}

}
