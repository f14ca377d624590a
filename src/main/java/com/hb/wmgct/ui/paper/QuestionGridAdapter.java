/*
 * Renders the answer card grid. Each QuestionModel becomes one CheckedTextView cell, labelled with
 * its 1-based number and styled by exam or review state. Views are recycled through a PaperItemTag
 * holder stored as the view tag. Both addData overrides are empty, so only other inherited methods
 * such as setData change the items.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.QuestionModel;

import java.util.List;

public class QuestionGridAdapter extends ListDataAdapter<QuestionModel> {
	public QuestionGridAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<QuestionModel> data) {
	}

	@Override
	public void addDataToHeader(List<QuestionModel> data) {
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup group) {
		PaperItemTag holder = null;
		// The check view is inflated and cached only when no recycled view is offered; a recycled
		// view already carries its holder in the tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.answer_card_item,
					null);
			holder = new PaperItemTag();

			holder.checkedTextView = ((CheckedTextView) convertView
					.findViewById(R.id.item_check_view));
			convertView.setTag(holder);
		} else {
			holder = (PaperItemTag) convertView.getTag();
		}
		QuestionModel question = getItem(position);

		// getPosition is zero-based, so a question at position 4 is labelled 5.
		holder.checkedTextView.setText(String.valueOf(question.getPosition() + 1));

		// Records in the holder the pager page index of the item at the same position in items.
		holder.position = this.items.get(position).getPagerIndex();

		// In exam mode a mark beats answered, and answered beats unanswered. In review only states
		// 1 and 2 have their own style; any other state gets the unanswered style.
		if (question.isExam()) {
			if (question.isMarked()) {
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.white));
				holder.checkedTextView.setBackgroundResource(R.drawable.uncertain_answer);
			} else if (question.localIsDone()) {
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.white));
				holder.checkedTextView.setBackgroundResource(R.drawable.has_answered);
			} else {
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.yellow_fac82a));
				holder.checkedTextView.setBackgroundResource(R.drawable.occupied_answer);
			}

		} else
			switch (question.getAnswersResultState()) {
			case 1:
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.white));
				holder.checkedTextView.setBackgroundResource(R.drawable.has_answered);
				break;
			case 2:
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.white));
				holder.checkedTextView.setBackgroundResource(R.drawable.uncertain_answer);
				break;
			default:
				holder.checkedTextView.setTextColor(context.getResources()
						.getColor(R.color.yellow_fac82a));
				holder.checkedTextView.setBackgroundResource(R.drawable.occupied_answer);
				break;
			}
		return convertView;
	}
}
