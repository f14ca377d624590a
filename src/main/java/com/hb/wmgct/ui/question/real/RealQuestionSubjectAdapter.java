/*
 * Lists subjects with a progress bar and completed/total counts, and opens a detail screen when a
 * row is tapped. The add methods merge new pages into the inherited items list without duplicates.
 * pageNumber tracks paging and resets to 1 in cleanData. The selected exam type fields set by the
 * host are copied into the Intent when the host is a MyRealQuestionQuestionsFragment. getView
 * stores each row's position in its holder so that onClick can find the tapped item.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.question.real.RealQuestionModel;
import com.hb.wmgct.net.model.question.real.RealQuestionTypeModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.cornerprogressbar.RoundCornerProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题科目列表适配器
 * 
 */
public class RealQuestionSubjectAdapter extends ListDataAdapter<RealQuestionModel>
		implements View.OnClickListener {
	/**
	 * Starts at 1 and only changes through addPageNumber, setPageNumber or the reset in cleanData.
	 */
	private int pageNumber = 1;
	private  BaseFragment fragment;
	private String questionTypeName = "";// 选择的考试类型名字
	/**
	 * Defaults to 1 and is sent as is unless the host calls setCurrentSelectQuestionType first.
	 */
	private int  questionType = 1;// 选择的考试类型

	public RealQuestionSubjectAdapter(BaseFragment f) {
		super(f.getActivity());
		fragment = f;
	}

	@Override
	public void addDataToFooter(List<RealQuestionModel> data) {
		if (items == null) {
			items = new ArrayList<RealQuestionModel>();
		}

		if (data != null) {
			for (RealQuestionModel tempItem : data) {
				// indexOf relies on the model's equals, so an item equal to one already listed is
				// skipped; a null data list leaves items untouched and sends no change
				// notification.
				if (items.indexOf(tempItem) < 0) {
					items.add(items.size(), tempItem);
				}
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<RealQuestionModel> data) {
		if (items == null) {
			items = new ArrayList<RealQuestionModel>();
		}

		if (data != null) {
			RealQuestionModel tempItem;
			// Walking backwards while inserting at index 0 keeps the batch's order: for [A, B, C],
			// C then B then A go to the front, giving A, B, C ahead of the old items.
			for (int atLocation = data.size() - 1; atLocation >= 0; atLocation--) {
				tempItem = data.get(atLocation);
				if (items.indexOf(tempItem) < 0) {
					items.add(0, tempItem);
				}
			}

			notifyDataSetChanged();
		}
	}

	public void addPageNumber() {
		setPageNumber(getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		setPageNumber(1);
		super.cleanData();
	}
	
	/**获取当前选择的考试类型*/
	public int getCurrentSelectQuestionType(){
		return questionType;
	}
	
	/**获取当前选择的考试类型名*/
	public String getCurrentSelectQuestionTypeName(){
		return questionTypeName;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_real_questions_subject_list, null);

			holder = new SubjectViewHolder();

			holder.progressBar = (RoundCornerProgressBar) convertView
					.findViewById(R.id.item_progress_bar);
			holder.subjectName = (TextView) convertView.findViewById(R.id.item_subject_name);
			holder.completeCountView = (TextView) convertView
					.findViewById(R.id.item_cur_progress_count);
			holder.totalCountView = (TextView) convertView
					.findViewById(R.id.item_cur_progress_total_count);

			// The click listener and holder are set only when a row is first inflated; a recycled
			// row keeps both.
			convertView.setOnClickListener(this);
			convertView.setTag(holder);

		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}

		RealQuestionModel item = getItem(position);
		if (item == null) {
			// A missing item is drawn from an empty model so the row still binds.
			item = new RealQuestionModel();
		}

		holder.position = position;
		float progressF = 0;
		// The zero check avoids dividing by zero. For example, 3 completed of 12 gives 0.25 and a
		// bar value of 25, while a total of 0 leaves the bar at 0.
		if (item.getTotalRealQuestionCount() != 0) {
			progressF = (item.getCompleteRealQuestionCount()*1.0f)/(item.getTotalRealQuestionCount()*1.0f);
		}
		holder.subjectName.setText(item.getSubjectName());
		
		holder.progressBar.setProgress(progressF*100);
		holder.completeCountView.setText(String.valueOf(item.getCompleteRealQuestionCount()));
		holder.totalCountView.setText("/"
				+ String.valueOf(item.getTotalRealQuestionCount()) + "道");

		return convertView;
	}

	@Override
	public void onClick(View v) {
		SubjectViewHolder holder = (SubjectViewHolder) v.getTag();
		Intent mIntent;
		if (holder != null) {
			// The target screen depends on the host fragment's class; a tap inside any other
			// fragment does nothing.
			if (fragment instanceof MyRealQuestionSyllabusFragment) {
				mIntent = new Intent(fragment.getActivity(),RealExaminePointActivity.class);
				RealQuestionModel item = getItem(holder.position);
				SubjectModel mSubjectModel = new SubjectModel();
				mSubjectModel.setSubjectId(item.getSubjectId());
				mSubjectModel.setSubjectName(item.getSubjectName());
				mIntent.putExtra("param_subject_model", mSubjectModel);
				fragment.startActivity(mIntent);
			} else if(fragment instanceof MyRealQuestionQuestionsFragment){
				mIntent = new Intent(fragment.getActivity(),RealQuestionIndexActivity.class);
				RealQuestionModel item = getItem(holder.position);
				SubjectModel mSubjectModel = new SubjectModel();
				mSubjectModel.setSubjectId(item.getSubjectId());
				mSubjectModel.setSubjectName(item.getSubjectName());
				
				RealQuestionTypeModel mSeletedType= new RealQuestionTypeModel();
				mSeletedType.setQuestionType(getCurrentSelectQuestionType());
				mSeletedType.setQuestionTypeName(getCurrentSelectQuestionTypeName());
				
				mIntent.putExtra(".GET_SUBJECT_MODEL", mSubjectModel);
				mIntent.putExtra(".SELETED_TYPE", mSeletedType);
				// This path sends enter type 2; the year adapter sends 3, and the title bar
				// listener forwards the activity's own value.
				mIntent.putExtra(".ENTER_TYPE", 2);
				fragment.startActivity(mIntent);
			}
		}
	}
	
	/**设置当前选择的考试类型*/
	public void setCurrentSelectQuestionType(int questionType){
		this.questionType = questionType;
	}
	
	/**设置当前选择的考试类型名*/
	public void setCurrentSelectQuestionTypeName(String questionTypeName){
		this.questionTypeName = questionTypeName;
	}

	public synchronized void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
