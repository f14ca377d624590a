/*
 * Binds wrong-question summaries, one per subject, to list rows showing an icon, the subject name
 * and a count, and opens WrongExaminePointActivity for a tapped row. Rows are recycled through a
 * view holder that also records the bound position, which the adapter-wide click handler reads
 * back to find the model. New data arrives through addDataToHeader, which prepends items not
 * already present and keeps their order.
 */
package com.hb.wmgct.ui.question.wrong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.question.wrong.WrongQuestionListModel;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionSubjectAdapter extends ListDataAdapter<WrongQuestionListModel> implements OnClickListener {

	/**
	 * Parallel to subjectIcons: in getView the name at index i selects the drawable at the same
	 * index.
	 */
	public final String[] subjectNames = new String[] { "内科", "外科", "生理", "病理", "生化" };
	public final int[] subjectIcons = new int[] { R.drawable.wrong_question_nk_icon, R.drawable.wrong_question_wk_icon,
			R.drawable.wrong_question_sl_icon, R.drawable.wrong_question_bl_icon, R.drawable.wrong_question_sh_icon };

	public WrongQuestionSubjectAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<WrongQuestionListModel> newDataList) {

	}

	@Override
	public void addDataToHeader(List<WrongQuestionListModel> newDataList) {
		// Creates the backing list on first use so that prepending works on a fresh adapter.
		if (this.items == null) {
			this.items = new ArrayList < WrongQuestionListModel > ();
		}
		if (newDataList != null) {
			// Walking from the last element and inserting each at index 0 keeps the incoming
			// order. For [A, B, C], the inserts go C, then B, then A, leaving A, B, C at the
			// front.
			for (int i = newDataList.size() - 1; i >= 0; i--) {
				WrongQuestionListModel model = newDataList.get(i);
				// indexOf relies on the model's equals, so an item already in the list, or
				// repeated in the input, is added only once.
				int k = items.indexOf(model);
				if (k < 0) {
					this.items.add(0, model);
				}
			}
			// Runs even when every item was a duplicate. A null input leaves the adapter
			// untouched.
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WrongQuestionViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.wrong_question_list_item, null);
			holder = new WrongQuestionViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_actionbar_left);
			holder.title = (TextView) convertView.findViewById(R.id.tv_actionbar_title);
			holder.count = (TextView) convertView.findViewById(R.id.tv_actionbar_rightview);
			// The adapter itself is each row's click listener. It finds the row's data through the
			// holder stored as the tag.
			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (WrongQuestionViewHolder) convertView.getTag();
		}

		WrongQuestionListModel model = items.get(position);
		// Set on every bind because a recycled row may now show a different item.
		holder.position = position;

		// Falls back to the first icon when the name matches none of the five names.
		int subjectIcon = subjectIcons[0];
		if (model.getSubjectName().equals(subjectNames[0])) {
			subjectIcon = subjectIcons[0];
		} else if (model.getSubjectName().equals(subjectNames[1])) {
			subjectIcon = subjectIcons[1];
		} else if (model.getSubjectName().equals(subjectNames[2])) {
			subjectIcon = subjectIcons[2];
		} else if (model.getSubjectName().equals(subjectNames[3])) {
			subjectIcon = subjectIcons[3];
		} else if (model.getSubjectName().equals(subjectNames[4])) {
			subjectIcon = subjectIcons[4];
		}
		holder.icon.setImageResource(subjectIcon);
		holder.title.setText(model.getSubjectName());
		// For example, a count of 12 renders as "(12题)".
		holder.count.setText("(" + model.getWrongQuestionsCount() + "题)");

		return convertView;
	}

	@Override
	public void onClick(View item) {
		// A view without a holder tag is ignored.
		WrongQuestionViewHolder holder = (WrongQuestionViewHolder) item.getTag();
		if (holder != null) {
			Intent intent = new Intent(context, WrongExaminePointActivity.class);
			WrongQuestionListModel model = getItem(holder.position);
			// Only the subject id and name are copied into a new SubjectModel, which is passed
			// under the key param_subject_model.
			SubjectModel sm = new SubjectModel();
			sm.setSubjectId(model.getSubjectId());
			sm.setSubjectName(model.getSubjectName());
			intent.putExtra("param_subject_model", sm);
			context.startActivity(intent);
		}
	}
}
