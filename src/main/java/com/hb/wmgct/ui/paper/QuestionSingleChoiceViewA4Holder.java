/*
 * Per-item holder tied to a QuestionSingleChoiceView_A4, carrying index and total counters.
 */
package com.hb.wmgct.ui.paper;

class QuestionSingleChoiceViewA4Holder {

	final QuestionSingleChoiceView_A4 view;

	int index;
	int total;

	QuestionSingleChoiceViewA4Holder(QuestionSingleChoiceView_A4 view) {
		this.view = view;
	}

}
