/*
 * Shows question numbers in a grid, styling each cell by whether its question is answered. Tapping
 * a cell opens SingleRealQuestionCoreActivity at that index, handing over the whole question list
 * through a static field and the year, subject and question type as extras. Depending on
 * paramFrom, the new screen is either started directly or returned to the caller as a result, and
 * this activity is finished in both cases.
 */
package com.hb.wmgct.ui.question.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.question.real.RealQuestionTypeModel;
import com.hb.wmgct.net.model.question.real.RealQuestionYearModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题题号列表，点击题号进入单题页面
 * 
 */
public class RealQuestionGridAdapter extends BaseAdapter implements
		OnClickListener {

	private Context context;
	private List<QuestionModel> questions;
	private RealQuestionYearModel year;
	private LayoutInflater inflater;
	private SubjectModel subject;
	private RealQuestionTypeModel questionType;
	private int enterType;

	public RealQuestionGridAdapter(Context context,
			List<QuestionModel> questions, SubjectModel subject,
			RealQuestionYearModel year, RealQuestionTypeModel type, int enterType) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.questions = questions;
		this.subject = subject;
		this.year = year;
		this.questionType = type;
		this.enterType = enterType;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the grid shows no cells.
		return questions != null ? questions.size() : 0;
	}

	/**
	 * Creates an empty list on first use so callers always get a list they can fill, and that same
	 * instance then backs getCount and getItem.
	 */
	public List<QuestionModel> getData() {
		if (questions == null) {
			questions = new ArrayList<QuestionModel>();
		}

		return questions;
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 0, the default, starts the single question screen directly; any other value sends the intent
	 * back through setResult instead.
	 */
	private int paramFrom = 0;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.default_list_item_questionindex, null);
			holder = new ItemViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.position);
			convertView.setTag(holder);

			convertView.setOnClickListener(this);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Cell labels are 1-based: position 0 shows "1".
		holder.textView.setText(String.valueOf(position + 1));
		List<QuestionModel> questions = getData();

		if (questions.size() > 0) {
			if (questions.get(position).isAnswered()) {

				holder.textView.setBackgroundDrawable(this.context
						.getResources().getDrawable(
								R.drawable.bg_btn_question_num_at));
				holder.textView.setTextColor(this.context.getResources()
						.getColor(R.color.pky_text_green));

			} else {
				holder.textView.setBackgroundDrawable(this.context
						.getResources().getDrawable(
								R.drawable.bg_btn_question_num));
				holder.textView.setTextColor(this.context.getResources()
						.getColor(R.color.pky_text_6));

			}
		}

		// Stored on each bind so the click handler resolves the question this possibly recycled
		// cell now shows.
		holder.position = position;

		return convertView;
	}

	@Override
	public void onClick(View v) {
		Intent newItem = new Intent(context, SingleRealQuestionCoreActivity.class);

		Object tag = v.getTag();
		if (tag != null) {
			ItemViewHolder holder = ((ItemViewHolder) tag);

			QuestionModel model = (QuestionModel) getItem(holder.position);
			if (model != null) {
				// Answered questions open with param_is_exam false, unanswered ones with true.
				if (model.isAnswered()) {
					newItem.putExtra("param_is_exam", false);
				} else {
					newItem.putExtra("param_is_exam", true);
				}
				newItem.putExtra("param_year", year.getYear());

				newItem.putExtra(".PARAM_SYLLABUSID", subject.getSubjectId());
				newItem.putExtra(".PARAM_SYLLABUSNAME", subject.getSubjectName());
				newItem.putExtra(".PARAM_SYLLABUSTYPE", 1);
				// The list goes through a static field, not the intent, so the opened screen reads
				// the very list this adapter holds.
				SingleRealQuestionCoreActivity.mQuestionIndexList = getData();
				newItem.putExtra(".PARAM_QUESTION_INDEX", holder.position);
				newItem.putExtra(".QUESTION_TYPE", questionType.getQuestionType());
				newItem.putExtra(".ENTER_TYPE", enterType);
				// Both branches finish the host, so the context given to the constructor must be
				// an Activity for the casts to succeed.
				if (paramFrom == 0) {
					context.startActivity(newItem);
					((Activity) context).finish();
				} else {
					((Activity) context).setResult(Activity.RESULT_OK, newItem);
					((Activity) context).finish();
				}
				
			}
		}
	}

	public void setParamFrom(int paramFrom) {
		this.paramFrom = paramFrom;
	}
}
