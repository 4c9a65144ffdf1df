/*
 * Runs the fund risk-tolerance questionnaire. onPushInStart sets up the layout, nav bar and views
 * and sends an FI000603 query; onResponse turns the reply into RiskTestQuestion and RiskTestAnswer
 * lists and shows question 0. As the user moves through the questions with FundRiskTestListener,
 * recordAnswers stores the checked answers per question in responseData.responseAnswerList and
 * notes link targets in answerSelections, which showQuestion uses to preselect and lock an answer
 * on the linked question. After the last question, handleAnswers sends an FI000604 request, and
 * its reply opens RiskTestResonseSubmit with the score.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BaseDataActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.object.FI000603;
import com.drateto.android.bk.object.FI000604;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundRiskTestData;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FundRiskTest extends BaseDataActivity {

	ListView listView;
	Button previousButton;
	Button nextButton;
	private TextView questionIndexView;
	private TextView totalCountView;
	private TextView questionView;
	View outContainer;
	/**
	 * Set from the question response's vipFlag ("Y" means true); onPushInEnd uses it to choose the
	 * next button's label.
	 */
	boolean vipFlag = false;
	private int totalQuestionCount = 0;
	int currentIndex = 0;
	/**
	 * Holds RiskTestQuestion objects in the order the query response lists them; indexes into it
	 * are the question positions used everywhere else.
	 */
	public ArrayList questions = new ArrayList();;
	/**
	 * Answer texts of the question on screen; showQuestion clears and refills it, and the choice
	 * adapter is built on it.
	 */
	private ArrayList choices = new ArrayList();
	/**
	 * Carries the per-question answer lists and, once scored, the result fields into
	 * RiskTestResonseSubmit.
	 */
	private FundRiskTestData responseData = new FundRiskTestData();
	boolean finished = false;
	private FI000604 submitRequest = new FI000604();
	private FI000603 queryRequest = new FI000603();
	// question position -> {linked question index, linked answer index}
	private HashMap answerSelections = new LinkedHashMap();

	/**
	 * Receives clicks from the previous and next buttons and from the nav bar's left button.
	 */
	private ViewClickListener clickListener = new FundRiskTestListener(this,
			this);

	/**
	 * Returns index + 1 clamped to the range 1..questions.size(); with 8 questions, index -1 gives
	 * "1" and index 9 gives "8".
	 */
	private String questionNumberText(int index) {
		int toReturnStr = index + 1;
		if (index + 1 <= 0) {
			toReturnStr = 1;
		} else if (index + 1 >= questions.size()) {
			toReturnStr = questions.size();
		}

		return "" + toReturnStr;
	}

	/**
	 * Acts only when the current question is the last one: with 10 questions, currentIndex 9 gives
	 * nextQuestionNumber 10, so answers are recorded and submitted.
	 */
	void handleAnswers(SparseBooleanArray checkedPositions) {
		if (this.nextQuestionNumber() == this.questions.size()) {
			recordAnswers(checkedPositions);

			if (vipFlag)
				submitAnswers();
			else
				submitAnswers();
		}
	}

	/**
	 * Rebuilds the choice list for question index, and may preselect the answer that an earlier
	 * answer links to; position -1 and an empty userSelection mean nothing is preselected.
	 */
	void showQuestion(int index) {
		String userSelection = "";

		int position = -1;
		choices.clear();

		listView.setClickable(true);
		listView.setEnabled(true);

		// Set index
		questionIndexView.setText(questionNumberText(index));

		// Set question
		questionView
				.setText(((RiskTestQuestion) questions.get(index)).questionText);

		// Add choices
		for (int i = 0; i < ((RiskTestQuestion) questions.get(index)).answers
				.size(); i++) {
			choices.add(((RiskTestAnswer) ((RiskTestQuestion) questions
					.get(index)).answers.get(i)).text);

			// Preselect the answer that an earlier choice links to
			if (index > 0) {

				// Walks the link entries in insertion order and stops at the first whose linked
				// question id equals this question's questionIndex; position then becomes the
				// answer whose index equals the linked answer id. The break after the match
				// happens even if no answer matches.
				Iterator it = answerSelections.entrySet().iterator();
				String linkedQuestionIndex = "";
				String linkedAnswerIndex = "";

				while (it.hasNext()) {
					Map.Entry pairs = (Map.Entry) it.next();
					linkedQuestionIndex = ((String[]) pairs.getValue())[0];
					linkedAnswerIndex = ((String[]) pairs.getValue())[1];

					if (((RiskTestQuestion) questions.get(index)).questionIndex
							.equals(linkedQuestionIndex)) {

						for (int j = 0; j < ((RiskTestQuestion) questions
								.get(index)).answers.size(); j++) {

							if (((RiskTestAnswer) ((RiskTestQuestion) questions
									.get(index)).answers.get(j)).index
									.equals(linkedAnswerIndex)) {

								position = j;
								userSelection = ((RiskTestAnswer) ((RiskTestQuestion) questions
										.get(index)).answers.get(j)).text;

								break;
							}
						}

						break;
					}
				}
			}
		}

		try {

			// If the previous question's entry is the blank pair {"",""}, the preselection is
			// cleared. When that entry is missing, get returns null, the array access throws, and
			// the catch leaves the preselection in place.
			if (((index - 1) >= 0)
					&& ("".equals(((String[]) answerSelections.get(index - 1))[0]) && "".equals(((String[]) answerSelections
							.get(index - 1))[1]))) {

				position = -1;
				userSelection = "";

			}
		} catch (Exception ae) {

		}

		RiskTestChoiceAdapter adapter;
		// multiChoice "N" uses the single-choice layout and mode; any other value uses the
		// multiple-choice ones.
		if (((RiskTestQuestion) questions.get(index)).multiChoice.equals("N")) {
			// Single choice
			adapter = new RiskTestChoiceAdapter(this,
					R.layout.fund_risk_test_single_choser, choices, position,
					userSelection);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		} else {
			// Multiple choice
			adapter = new RiskTestChoiceAdapter(this,
					R.layout.fund_risk_test_mutiple_choser, choices, position,
					userSelection);
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		}

		// Show answers
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		// Comes after setAdapter because ViewUtils sizes the list from the child rows the adapter
		// supplies.
		ViewUtils.setListViewHeightBasedOnChildren(listView);
	}

	/**
	 * Builds an answer record for each checked position of the current question and stores them as
	 * that question's answer list. Each checked answer also updates the link entry in
	 * answerSelections that showQuestion reads later.
	 */
	void recordAnswers(SparseBooleanArray checkedPositions) {
		int questionIndex = this.currentIndex;
		ArrayList answers = new ArrayList();
		int newQuestionLinkIndex = 0;

		for (int i = 0; i < checkedPositions.size(); i++) {
			if (checkedPositions.get(checkedPositions.keyAt(i))) {
				int answerIndex = checkedPositions.keyAt(i);

				FundRiskTest.RiskTestAnswerRecord answerRecord = new FundRiskTest.RiskTestAnswerRecord();
				answerRecord.questionId = ((FundRiskTest.RiskTestQuestion) this.questions
						.get(questionIndex)).questionIndex;
				answerRecord.answerId = ((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
						.get(questionIndex)).answers.get(answerIndex)).index;

				// position gets the larger of this answer's index and the previous checked
				// answer's index; checked answers with ids 3, 1, 2 get positions 3, 3, 2.
				if (newQuestionLinkIndex > Integer
						.parseInt(((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
								.get(questionIndex)).answers.get(answerIndex)).index))
					answerRecord.position = newQuestionLinkIndex;
				else
					answerRecord.position = Integer
							.parseInt(((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
									.get(questionIndex)).answers.get(answerIndex)).index);
				newQuestionLinkIndex = Integer
						.parseInt(((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
								.get(questionIndex)).answers.get(answerIndex)).index);
				answers.add(answerRecord);

				if (this.answerSelections.containsKey(questionIndex))
					this.answerSelections.remove(Integer.valueOf(questionIndex));

				// The entry is blanked for every checked answer before a link is stored, so only a
				// link on the last checked answer survives; checking a linked answer and then an
				// unlinked one leaves {"",""}.
				this.answerSelections.put(questionIndex, new String[] { "", "" });

				String linkQuestionIndex = ((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
						.get(questionIndex)).answers.get(answerIndex)).linkQuestionIndex;
				String linkAnswerIndex = ((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
						.get(questionIndex)).answers.get(answerIndex)).linkAnswerIndex;

				String[] checkboxAnswers = { linkQuestionIndex, linkAnswerIndex };

				// A single-choice answer stores its link only when both link ids are non-empty;
				// otherwise the blank pair stays.
				if (((FundRiskTest.RiskTestQuestion) this.questions
						.get(questionIndex)).multiChoice.equals("N")) {
					if (("".equals(linkQuestionIndex)) || ("".equals(linkAnswerIndex)))
						continue;

					if (this.answerSelections.containsKey(questionIndex))
						this.answerSelections.remove(Integer
								.valueOf(questionIndex));

					this.answerSelections.put(questionIndex, checkboxAnswers);
				} else {
					if (("".equals(linkQuestionIndex))
							|| ("".equals(linkAnswerIndex))
							|| (newQuestionLinkIndex > Integer
									.parseInt(((FundRiskTest.RiskTestAnswer) ((FundRiskTest.RiskTestQuestion) this.questions
											.get(questionIndex)).answers
											.get(answerIndex)).index)))
						continue;

					if (this.answerSelections.containsKey(questionIndex))
						this.answerSelections.remove(Integer
								.valueOf(questionIndex));

					this.answerSelections.put(questionIndex, checkboxAnswers);
				}

			}

		}

		// Replaces any list stored earlier for this question, so answering a question again
		// overwrites its earlier answers.
		if (responseData.responseAnswerList.get(questionIndex) != null)
			responseData.responseAnswerList.remove(questionIndex);

		responseData.responseAnswerList.put(questionIndex, answers);
	}

	/**
	 * Puts the nav bar texts into the intent extras before NavBarHelper.setupNavBar is called.
	 */
	private void startRiskTest() {

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "風險承受度測驗表");

		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
		NavBarHelper.setupNavBar(this);
	}

	/**
	 * The previous button starts hidden, and a single listener handles the previous, next and
	 * nav-left buttons.
	 */
	private void bindViews() {
		questionIndexView = ((TextView) findViewById(R.id.currrent_question_index));
		totalCountView = ((TextView) findViewById(R.id.total_question_count));
		questionView = ((TextView) findViewById(R.id.currrent_question));
		listView = ((ListView) findViewById(R.id.list));
		previousButton = ((Button) findViewById(R.id.previous));
		nextButton = ((Button) findViewById(R.id.next));
		outContainer = findViewById(R.id.out_container);

		previousButton.setVisibility(View.INVISIBLE);
		nextButton.setText("下一題");

		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);

		findViewById(
				com.drateto.android.bk.tcb.R.id.phone_tab_navbar_left_button)
				.setOnClickListener(clickListener);

	}

	/**
	 * Sends the FI000603 question query with the device UUID as custId, then resets the XML
	 * builder and clears any stored answers.
	 */
	private void requestQuestions() {
		showProgress();

		queryRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		SessionInfo.getInstance().sendTelegram(this, queryRequest);

		RiskTestXmlBuilder.reset();

		responseData.responseAnswerList.clear();
	}

	/**
	 * Builds the result XML from the stored answer lists before sending FI000604; type is "1" and
	 * the education and income fields are blank.
	 */
	private void submitAnswers() {
		showProgress();

		submitRequest.custId = SessionInfo.getInstance().getDeviceUuid();
		submitRequest.type = "1";
		submitRequest.eduLevel = "";
		submitRequest.familyIncome = "";

		RiskTestXmlBuilder.buildResultXml(responseData.responseAnswerList);

		SessionInfo.getInstance().sendTelegram(this, submitRequest);
	}

	/**
	 * An out-of-range currentIndex goes back to 0 and sets finished; any valid index clears
	 * finished.
	 */
	final void resetIndexIfOutOfRange() {
		if ((currentIndex >= questions.size()) || (currentIndex < 0)) {
			currentIndex = 0;
			finished = true;
		} else {
			finished = false;
		}
	}

	/**
	 * Returns the 1-based number of the current question, or 0 when currentIndex is out of range;
	 * currentIndex 4 gives 5.
	 */
	final int nextQuestionNumber() {
		if ((currentIndex >= questions.size()) || (currentIndex < 0)) {
			return 0;
		}

		return currentIndex + 1;
	}

	/**
	 * Returns currentIndex - 1, or 0 when out of range; at currentIndex 0 it returns -1.
	 */
	final int previousQuestionNumber() {
		if ((currentIndex >= questions.size()) || (currentIndex < 0)) {
			return 0;
		}

		return currentIndex - 1;
	}

	@Override
	public void onResponse(int msgWhat, Object msgObj) {
		// msgWhat is read as a RiskTestRequestType ordinal, matching the codes sendRequest posts;
		// a value outside the enum makes values()[index] throw.
		switch (RiskTestRequestType.fromIndex(msgWhat)) {
		case Trial:
			FI000604 scoreResponse = (FI000604) msgObj;
			// The result screen always receives vipFlag true, whatever the question response said.
			this.responseData.vipFlag = true;
			this.responseData.score = scoreResponse.score;
			this.responseData.rtType = scoreResponse.rtType;
			this.responseData.rtTypeDesc = scoreResponse.rtTypeDesc;
			this.responseData.detailDesc = scoreResponse.detailDesc;
			this.responseData.eduLevel = "";
			this.responseData.familyIncome = "";

			dismissProgress();
			ActivityLauncher.startActivityWithParcelable(this,
					RiskTestResonseSubmit.class, this.responseData);
			break;

		case GetQuestion:
			questions.clear();
			choices.clear();
			FI000603 getQuestionsResponse = (FI000603) msgObj;
			// The same flag is copied to RiskTestXmlBuilder.ready.
			vipFlag = getQuestionsResponse.vipFlag.equals("Y") ? true : false;
			RiskTestXmlBuilder.ready = this.vipFlag;
			// The total on screen comes from count, while the question list is built from
			// detailCount rows.
			this.totalQuestionCount = Integer
					.parseInt(getQuestionsResponse.count);
			this.totalCountView.setText("" + this.totalQuestionCount);

			for (int i = 0; i < getQuestionsResponse.detailCount; i++) {
				RiskTestQuestion question = new RiskTestQuestion();
				question.questionIndex = getQuestionsResponse.rtIndex[i];
				question.questionText = getQuestionsResponse.rtName[i];
				question.multiChoice = getQuestionsResponse.multi[i];
				// answerCountList gives each question's answer count; the rcIndex, rcName and link
				// arrays are indexed [question][answer].
				for (int j = 0; j < (Integer) getQuestionsResponse.answerCountList.get(i); j++) {
					RiskTestAnswer answer = new RiskTestAnswer();
					answer.index = getQuestionsResponse.rcIndex[i][j];
					answer.text = getQuestionsResponse.rcName[i][j];
					answer.linkQuestionIndex = getQuestionsResponse.linkRtIndex[i][j];
					answer.linkAnswerIndex = getQuestionsResponse.linkRcIndex[i][j];
					question.answers.add(answer);
				}

				questions.add(question);
			}

			dismissProgress();
			// The first question is shown only after the whole list has been built.
			showQuestion(0);
			break;
		}
	}

	/**
	 * Posts the request to the handler with a code chosen by request class: FI000604 uses Trial,
	 * and FI000603 or any other type uses GetQuestion.
	 */
	@Override
	public void sendRequest(IData request, Handler handler) {
		if (request instanceof FI000603) {
			handler.sendMessage(handler.obtainMessage(
					RiskTestRequestType.GetQuestion.ordinal(), request));
		} else if (request instanceof FI000604) {
			handler.sendMessage(handler.obtainMessage(
					RiskTestRequestType.Trial.ordinal(), request));
		} else {
			handler.sendMessage(handler.obtainMessage(
					RiskTestRequestType.GetQuestion.ordinal(), request));
		}
	}

	/**
	 * Resets the question index, refreshes the current tab and starts FundList.
	 */
	@Override
	public void onBackKey() {
		this.currentIndex = 0;
		TabNavigator.refreshCurrentTab();
		super.startActivity(new Intent(this, FundList.class));
	}

	/**
	 * The layout must be set before bindViews looks up its views, and responseAnswerList must be
	 * allocated before requestQuestions calls clear on it.
	 */
	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.funds_risk_test);

		this.responseData.responseAnswerList = new SparseArray();
		startRiskTest();
		bindViews();
		requestQuestions();

		this.finished = false;

		this.currentIndex = 0;
		RiskTestXmlBuilder.reset();
		this.answerSelections.clear();
	}

	/**
	 * Moves currentIndex to the last question (-1 if no questions have loaded) and labels the next
	 * button "計算" when vipFlag is set.
	 */
	@Override
	public void onPushInEnd() {
		super.onPushInEnd();

		this.finished = false;
		this.currentIndex = (this.questions.size() - 1);

		if (this.vipFlag) {
			nextButton.setText("計算");
		} else
			nextButton.setText("下一題");
	}

	/**
	 * Ordinals serve as message codes in sendRequest and onResponse, so reordering the constants
	 * changes both.
	 */
	public enum RiskTestRequestType {
		GetQuestion, Trial;

		public static RiskTestRequestType fromIndex(int index) {
			return RiskTestRequestType.values()[index];
		}
	}

	/**
	 * questionIndex is the id that answers' linkQuestionIndex refers to; multiChoice "N" marks a
	 * single-choice question.
	 */
	public static class RiskTestQuestion {
		public String questionIndex;
		public String questionText;
		public String multiChoice;
		public ArrayList answers = new ArrayList();
	}

	/**
	 * linkQuestionIndex and linkAnswerIndex name the question and answer ids to preselect;
	 * recordAnswers stores a link only when both are non-empty.
	 */
	public static class RiskTestAnswer {
		public String index;
		public String text;
		public String linkQuestionIndex;
		public String linkAnswerIndex;
	}

	/**
	 * questionId and answerId hold the question and answer ids; position is set by recordAnswers
	 * from the answer ids.
	 */
	public static class RiskTestAnswerRecord {
		public String questionId;
		public String answerId;
		public int position = 0;
	}

	/**
	 * When a preselected answer text is given and AppConfig.getAllowJs() is true, greys out and
	 * disables every row whose text differs and checks the matching row in the activity's list.
	 */
	public class RiskTestChoiceAdapter extends ArrayAdapter {
		private int selectedIndex = -1;
		private String selectedAnswer = "";

		public RiskTestChoiceAdapter(Context context, int textViewResourceId,
				List objects, int playIndex, String previousAnswer) {
			super(context, textViewResourceId, objects);
			this.selectedIndex = playIndex;
			// The text is trimmed so it matches the trimmed row text compared in getView.
			this.selectedAnswer = previousAnswer.trim();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// With the flag off, rows come back unchanged and no preselection is applied.
			if (!AppConfig.getAllowJs()) {
				return super.getView(position, convertView, parent);
			}

			View itemView = super.getView(position, convertView, parent);

			View tvAnswerView;
			if (!"".equals(this.selectedAnswer)) {
				if (((tvAnswerView = itemView
						.findViewById(com.drateto.android.bk.tcb.R.id.text1)) != null)
						&& ((tvAnswerView instanceof CheckedTextView))) {
					CheckedTextView tvAnswer = (CheckedTextView) tvAnswerView;
					DisabledClickListener disabledClick = new DisabledClickListener(
							this);

					if (!this.selectedAnswer.equals(tvAnswer.getText()
							.toString().trim())) {
						tvAnswer.setTextColor(Color.parseColor("lightgray"));
						itemView.setEnabled(false);
						itemView.setOnClickListener(disabledClick);
					} else {
						// Checks the row on the activity's listView from inside getView, so the
						// match is rechecked each time the row is drawn.
						listView.setItemChecked(position, true);
					}
				}
			}

			return itemView;
		}
	}
}
