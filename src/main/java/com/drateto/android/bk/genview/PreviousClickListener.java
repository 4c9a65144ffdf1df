package com.drateto.android.bk.genview;

import android.view.View;

/**
 * 이벤트 처리 class로 switcher에서 사용한다.
 * 
 */
class PreviousClickListener implements View.OnClickListener {
	/**
	 * Steps the switcher one item back when clicked.
	 */
	final Switcher switcher;

	PreviousClickListener(Switcher switcher) {
		this.switcher = switcher;
	}

	/**
	 * 화살표모양의 버턴을 클릭했을때 Selection의 Item을 앞으로 옮기는 메소드를 호출한다.
	 */
	public void onClick(View v) {
		switcher.moveToPrevious();
	}
}
