/*
 * Per-item holder tied to a QuestionSingleChoiceView_B, carrying index and total counters.
 */
package com.hb.wmgct.ui.paper;

class QuestionSingleChoiceViewBHolder {

	final QuestionSingleChoiceView_B view;

	int index;
	int total;

	QuestionSingleChoiceViewBHolder(QuestionSingleChoiceView_B view) {
		this.view = view;
	}

}
