/*
 * Handles the previous, next and navigation-bar back buttons of the risk test by moving the test's
 * shared currentIndex and showing questions. Each click reads and changes state that the test page
 * holds: the current index, the questions list, the finished and vipFlag flags, and the buttons. A
 * next click takes effect only when at least one row is checked. It records and handles the
 * answers before it shows the next question.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class FundRiskTestListener extends ViewClickListener {

	final FundRiskTest fundRiskTest;

	FundRiskTestListener(FundRiskTest fundRiskTest, Context context) {
		super(context);
		this.fundRiskTest = fundRiskTest;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.previous:
			// After the last answer the index sits at questions.size(), one past the final
			// question, so it is stepped back before the previous question number is used.
			if (fundRiskTest.currentIndex == fundRiskTest.questions.size()) {
				fundRiskTest.currentIndex--;
			}

			fundRiskTest.resetIndexIfOutOfRange();

			if (fundRiskTest.previousQuestionNumber() <= fundRiskTest.questions.size() - 1
					&& fundRiskTest.previousQuestionNumber() >= 0) {
				fundRiskTest.showQuestion(fundRiskTest.previousQuestionNumber());
			}
			fundRiskTest.nextButton.setText("下一題");
			// The index drops only after the earlier question is shown, and at zero or below there
			// is nothing further back, so the previous button is hidden.
			fundRiskTest.currentIndex--;

			if (fundRiskTest.currentIndex <= 0) {
				fundRiskTest.previousButton.setVisibility(View.INVISIBLE);
			}
			fundRiskTest.outContainer.postInvalidate();
			break;
		case R.id.next:
			SparseBooleanArray choices = fundRiskTest.listView.getCheckedItemPositions();
			// Set to true once any row among the list's current children is checked; an answer
			// counts as given only when this ends up true.
			boolean notValid = false;

			// 檢查有無選擇答案
			for (int i = 0; i < fundRiskTest.listView.getChildCount(); i++) {
				if (choices.get(i)) {
					notValid = true;
				}
			}

			// 沒選擇答案
			if (choices.size() == 0 || choices == null || !notValid) {
				DialogHelper.showAlertDialog(fundRiskTest, "訊息", "請協助填寫答案");
			} else {
				fundRiskTest.previousButton.setVisibility(View.VISIBLE);
				// The label changes only on the VIP path, and only when the question about to be
				// shown is the last in the list.
				if (fundRiskTest.nextQuestionNumber() == fundRiskTest.questions.size() - 1 && fundRiskTest.vipFlag) {
					fundRiskTest.nextButton.setText("計算");
				}
				// Answers are stored before handleAnswers runs, and the next question is shown
				// only while it lies within 0..size-1 and finished is still false.
				fundRiskTest.recordAnswers(choices);
				fundRiskTest.resetIndexIfOutOfRange();
				fundRiskTest.handleAnswers(choices);
				if (fundRiskTest.nextQuestionNumber() <= fundRiskTest.questions.size() - 1
						&& fundRiskTest.nextQuestionNumber() >= 0 && !fundRiskTest.finished) {
					fundRiskTest.showQuestion(fundRiskTest.nextQuestionNumber());
				}
				fundRiskTest.currentIndex++;
			}
			fundRiskTest.outContainer.postInvalidate();
			break;
		case R.id.phone_tab_navbar_left_button:
			fundRiskTest.onBackKey();
			break;
		}
		return true;
	}

}
