/*
 * Routes clicks on the background-question page: the previous and back buttons close it, the two
 * fields open their dialogs, and calculate submits.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class NoneVipQuestionListener extends ViewClickListener {

	final NoneVipQuestion question;

	NoneVipQuestionListener(NoneVipQuestion question, Context context) {
		super(context);
		this.question = question;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		// Previous and the navigation-bar back button fall through to the same close action.
		case R.id.previous:
		case R.id.phone_tab_navbar_left_button:
			question.onBackKey();
			break;
		case R.id.education:
			question.selectQuestion(NoneVipQuestion.QuestionType.Education);
			break;
		case R.id.salary:
			question.selectQuestion(NoneVipQuestion.QuestionType.Salary);
			break;
		case R.id.calculate:
			// Submission happens only when both fields hold text; otherwise validateAnswers has
			// already shown an alert.
			if (question.validateAnswers()) {
				question.submitAnswers();
			}

			break;
		}
		return true;
	}

}
