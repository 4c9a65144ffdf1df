/*
 * Builds the answer XML in static state shared across the risk-test pages, which call reset on
 * entry and after a response.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.util.SparseArray;

import java.util.ArrayList;

public class RiskTestXmlBuilder {

	public static boolean ready = false;
	public static String resultXml = "";

	public static void reset() {
		ready = false;
		resultXml = "";
	}

	public static void buildResultXml(SparseArray<ArrayList<FundRiskTest.RiskTestAnswerRecord>> ra) {
		resultXml = "";
		StringBuffer sb = new StringBuffer();
		sb.append("<resultList>");

		int count = ra.size();

		// The map is read by keys 0..count-1. For example, {0:[q1 a2], 1:[q3 a1, q3 a4]} gives
		// <detail><rtIndex>1</rtIndex><rcIndex>2</rcIndex></detail><detail><rtIndex>3</rtIndex><rcIndex>1,4</rcIndex></detail>.
		for (int i = 0; i < count; i++) {
			sb.append("<detail>");
			// The question id is taken from the first record in each list.
			sb.append("<rtIndex>").append(ra.get(i).get(0).questionId).append("</rtIndex>");

			if (ra.get(i).size() > 1) {
				sb.append("<rcIndex>");
				// A question with several answers has its answer ids joined by commas, with no
				// comma after the last one.
				for (int j = 0; j < ra.get(i).size(); j++) {
					sb.append(ra.get(i).get(j).answerId);
					if (j < ra.get(i).size() - 1) {
						sb.append(",");
					}
				}
				sb.append("</rcIndex>");
			} else {
				sb.append("<rcIndex>").append(ra.get(i).get(0).answerId).append("</rcIndex>");
			}
			sb.append("</detail>");
		}

		sb.append("</resultList>");

		resultXml = sb.toString();
	}

}
