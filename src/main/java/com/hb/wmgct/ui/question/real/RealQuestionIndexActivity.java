/*
 * Lists the questions of one subject, year and question type in a grid and titles the screen with
 * how many are answered out of the total. The data comes from the static mParamQuestionIndexData
 * when it is set, otherwise from a request sent on every onResume, so the grid is rebuilt each
 * time the screen comes back. finish() clears that static list, so a later screen fetches from the
 * network unless the list is filled again.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.question.real.GetRealQuestionIndexListResultData;
import com.hb.wmgct.net.model.question.real.RealQuestionTypeModel;
import com.hb.wmgct.net.model.question.real.RealQuestionYearModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

public class RealQuestionIndexActivity extends BaseFragmentActivity implements View.OnClickListener{

	private int enterType;
	private RealQuestionTypeModel questionType;
	private RealQuestionYearModel questionYear;
	private SubjectModel subject;
	private GridView gridView;
	private RealQuestionGridAdapter adapter;

	public static List<QuestionModel> mParamQuestionIndexData;

	private CustomTitleBar titleBar;
	private int fromPage;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_activity_question_index);
		readIntentExtras(getIntent());
		bindViews();
		setupTitleBar();
	}

	private void bindViews(){
		titleBar = (CustomTitleBar) findViewById(R.id.titlebar);
		gridView = (GridView) findViewById(R.id.gridview);
	}

	/**
	 * Each missing extra is replaced by a model holding empty values: year "", type 0 with an
	 * empty name, subject with empty id and name, so later getters on these models never hit a
	 * null model.
	 */
	private void readIntentExtras(final Intent thisIntent){
		questionYear=(RealQuestionYearModel) thisIntent.getSerializableExtra(".GET_REAL_QUESTION_YEAR_MODEL");
		if(questionYear == null){
			questionYear = new RealQuestionYearModel();
			questionYear.setYear("");
		}

		questionType=(RealQuestionTypeModel) thisIntent.getSerializableExtra(".SELETED_TYPE");
		if(questionType == null){
			questionType = new RealQuestionTypeModel();
			questionType.setQuestionType(0);
			questionType.setQuestionTypeName("");
		}

		subject = (SubjectModel) thisIntent.getSerializableExtra(".GET_SUBJECT_MODEL");
		if(subject == null){
			subject = new SubjectModel();
			subject.setSubjectId("");
			subject.setSubjectName("");
		}
		enterType = thisIntent.getIntExtra(".ENTER_TYPE", 0);
		fromPage = thisIntent.getIntExtra(".PRAM_FROM", 0);
	}

	private void showQuestionList(final List<QuestionModel> questions){
		// The adapter is set before the title is built, because both counts are read from it.
		adapter = new RealQuestionGridAdapter(RealQuestionIndexActivity.this, questions, subject, questionYear, questionType, enterType);
		adapter.setParamFrom(fromPage);
		gridView.setAdapter(adapter);

		String subjectName = subject.getSubjectName();
		if(subjectName == null){
			subjectName = "";
		}
		// Example: 10 questions with 3 answered give the type name, the shijuan string and the
		// subject name followed by (3/10).
		String title = String.format("%s%s%s(%d/%d)", questionType.getQuestionTypeName(),
				getResources().getString(R.string.shijuan), 
				subjectName,				
				getAnsweredCount(),
				getTotalCount());

		titleBar.setCenterText(title);
	}

	private void setupTitleBar(){
		titleBar.setCenterText("");
		titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
		titleBar.setLeftButtonText("");
		titleBar.setOnTitleClickListener(new RealQuestionIndexTitleClickListener(this));
	}
	
	@Override
	public void finish() {
		super.finish();
		// Cleared after super.finish(), so the shared list is not reused by the next screen of
		// this type.
		mParamQuestionIndexData = null;
	}

	@Override
	protected void onResume() {
		loadQuestionList();
		super.onResume();
	}

	private void loadQuestionList(){ 
		if(mParamQuestionIndexData != null){
			showQuestionList(mParamQuestionIndexData);
		}else{
			lockLoadData();
			// enterType 2 sends examType 1; every other value sends 0.
			int examType=0;
			if(enterType==2){
				examType=1;
			}
			QuestionApi.getRealQuestionIndexList(networkHandler,
					subject.getSubjectId(),
					String.valueOf(examType),
					questionYear.getYear(),
					String.valueOf(questionType.getQuestionType()));

		}
	}

	@Override
	protected void onMessageResult(int tag, Object raw) {
		// Null results are ignored. Tag 804 shows the grid only for code 200 with a non-empty
		// question list; a bad code, missing data or any other tag shows an error and closes the
		// screen.
		if(raw!=null){
			ResultObject result;
			switch(tag){
			case 804:
				result = (ResultObject) raw;
				if(result.getHead().getCode() == 200){
					GetRealQuestionIndexListResultData content = ResultObject.getData(result, GetRealQuestionIndexListResultData.class);
					if(content == null){
						ToastUtil.showToast(this, R.string.get_real_question_error);
						finish();
					}else{
						List<QuestionModel> questions = content.getAnswerQuestionDtos();
						if(questions == null || questions.size() < 1){
							ToastUtil.showToast(this, R.string.get_real_question_error);
							finish();
						}else{
							showQuestionList(questions);
						}
					}
				}else{
					ToastUtil.showToast(this, result.getHead().getMessage());
					finish();
				}								
				break;
			default:
				ToastUtil.showToast(this, R.string.get_real_question_error);
				finish();
				break;
			}
		}
	}

	private int getTotalCount(){
		int total = 0;
		if(adapter !=null){
			total = adapter.getCount();
		}
		return total;
	}

	/**
	 * Walks adapter.getCount() positions of adapter.getData(), so the data list must be at least
	 * that long; returns 0 before the adapter exists.
	 */
	private int getAnsweredCount(){
		int answered = 0;
		if(adapter !=null){
			int total = adapter.getCount();
			for(int i = 0; i < total; i++){
				QuestionModel qm = adapter.getData().get(i);
				if(qm.isAnswered()){
					answered++;
				}
			}
		}
		return answered;
	}

}
