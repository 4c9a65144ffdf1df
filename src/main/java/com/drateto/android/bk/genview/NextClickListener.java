package com.drateto.android.bk.genview;

import android.view.View;

/**
 * 이벤트 처리 class로 switcher에서 사용한다.
 * 
 */
class NextClickListener implements View.OnClickListener {
	/**
	 * Steps the switcher one item forward when clicked.
	 */
	final Switcher switcher;

	NextClickListener(Switcher switcher) {
		this.switcher = switcher;
	}

	/**
	 * 화살표모양의 버턴을 클릭했을때 Selection의 Item을 다음으로 옮기는 메소드를 호출한다.
	 */
	public void onClick(View v) {
		switcher.moveToNext();
	}
}
