/*
 * Click handler that animates the fragment's expandable list back to its first position.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;

class WrongExaminePointScrollTopListener implements View.OnClickListener {
	final WrongExaminePointFragment fragment;

	WrongExaminePointScrollTopListener(WrongExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.expandableList.smoothScrollToPosition(0);
	}
}
