/*
 * Shows a chapter's enumerations as the groups of an expandable list, each group holding its exam
 * points or, when it has none, its questions. Creating the view wires the list listeners and
 * requests the enumerations; that response builds examPointLists with one empty slot per
 * enumeration and gives both lists to the adapter. A later exam-point request uses pointId, and
 * its response fills the slot at currentGroup and toggles that group. expandedGroup records the
 * group toggleGroup last opened, with -1 meaning none is open.
 */
package com.hb.wmgct.ui.question.real;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetEnumerationListResultData;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.EnumerationModel;
import com.hb.wmgct.net.model.question.real.GetRealExamPointListResultData;
import com.hb.wmgct.net.model.question.real.RealExaminePointModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RealExaminePointFragment extends BaseFragment {

	private int chapterPosition;
	private ChapterModel chapterModel;
	List<EnumerationModel> enumerations;
	/**
	 * Index-aligned with enumerations: slot i holds the rows under group i and stays empty until
	 * its exam points load.
	 */
	private List<List<RealExaminePointModel>> examPointLists;
	
	ExpandableListView expandableList;
	ImageView refreshButton;

	private RealExaminePointAdapter adapter;
	int expandedGroup = -1;
	private int page = 1;

	/**
	 * pointId and currentGroup are read when the request is sent and when its response arrives, so
	 * both must name the wanted point and group before loadExamPoints and stay unchanged until the
	 * reply.
	 */
	String pointId = "";
	int currentGroup = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null for a fragment built without arguments, so the fragment must be
		// created through newInstance, whose keys these reads match.
		chapterPosition = getArguments().getInt("param_position");
		chapterModel = (ChapterModel) getArguments().getSerializable("param_chapterModel");
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.real_fragment_examine_point, null);
		bindViews(view);
		setupListView();
		return view;
	}


	private void setupListView(){
		expandableList.setCacheColorHint(0); 
		expandableList.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
		expandableList.setGroupIndicator(null);  
		expandableList.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));  
		expandableList.setOnGroupClickListener(new RealExaminePointGroupClickListener(this));  
		expandableList.setOnScrollListener(new ExamPointScrollListener(this)); 		
		refreshButton.setOnClickListener(new ScrollToTopClickListener(this));

		loadEnumerations();
	}
	
	private void loadEnumerations(){
		lockLoadData();
		QuestionApi.getMyEnumerationList(networkHandler, chapterModel.getChapterId(), 1);
	}
	
	final void loadExamPoints(){
		lockLoadData();
		QuestionApi.getRealExamPointList(networkHandler, pointId);		
	}
	
	/**
	 * Appends one empty list per enumeration, so with 4 enumerations slots 0 to 3 exist and any
	 * group's result can be stored with set.
	 */
	private void prepareGroups(){
		if (examPointLists==null)
			examPointLists = new ArrayList<List<RealExaminePointModel>>();
		for (int i=0;i<enumerations.size();i++){
			ArrayList<RealExaminePointModel> list = new ArrayList<RealExaminePointModel>();
			examPointLists.add(list);
		}
	}
	
	private void handleExamPointResult(ResultObject result){
		if(result.getHead().getCode() == 200){
			examPointLists.get(currentGroup).clear();
			GetRealExamPointListResultData content = ResultObject.getData(result, GetRealExamPointListResultData.class);
			boolean isExistExampoint = true;
			List<RealExaminePointModel> examinePointLists;
			// Exam points win; only when the response has none does the group list the
			// enumeration's questions, and the flag given to the adapter records which kind was
			// chosen.
			if(content.getExaminePoints()!=null && content.getExaminePoints().size()>0){
				isExistExampoint = true;
				 examinePointLists = content.getExaminePoints();
			}else{
				isExistExampoint = false;
				 examinePointLists = content.getEnumerationQuestions();
			}
			examPointLists.set(currentGroup,examinePointLists);
			adapter.setIsExistExamPoint(isExistExampoint);
			// The group is toggled, not just expanded, so a reload for the group that is already
			// open collapses it.
			toggleGroup(currentGroup);
		}
	}
	
	private void handleEnumerationResult(ResultObject result){
		if(result.getHead().getCode() == 200){
			GetEnumerationListResultData content = ResultObject.getData(result, GetEnumerationListResultData.class);
			enumerations = content.getEnumerationsList();
			// An empty or missing list closes the host activity, not only this fragment.
			if(enumerations!=null && enumerations.size()>0){
				if(page>1){
					adapter.addDataToFooter(enumerations);
				}else{
					if(adapter==null){
						prepareGroups();
						adapter = new RealExaminePointAdapter(getActivity(), enumerations, examPointLists);					
						expandableList.setAdapter(adapter);
					}					
				}
			}else{
				ToastUtil.showToast(getActivity(), "暂无数据");
				getActivity().finish();
			}
		}else{
			ToastUtil.showToast(getActivity(), result.getHead().getMessage());
		}
	}
	
	/**
	 * Example: with group 2 open, toggleGroup(5) collapses 2, expands and selects 5 and records 5;
	 * calling toggleGroup(5) again collapses it and resets the field to -1.
	 */
	void toggleGroup(int groupPosition) {
		Logger.d("beforesign", "" + expandedGroup);
		if (expandedGroup == -1) {
			expandableList.expandGroup(groupPosition);
			expandableList.setSelectedGroup(groupPosition);
			expandedGroup = groupPosition;
		} else if (expandedGroup == groupPosition) {
			expandableList.collapseGroup(expandedGroup);
			expandedGroup = -1;
		} else {
			expandableList.collapseGroup(expandedGroup);

			expandableList.expandGroup(groupPosition);
			expandableList.setSelectedGroup(groupPosition);
			expandedGroup = groupPosition;
		}
		Logger.d("aftersign", "" + expandedGroup);
	}


	private void bindViews(View view){
		expandableList = (ExpandableListView)view.findViewById(R.id.expandlist);
		refreshButton = (ImageView) view.findViewById(R.id.button_refresh);		
	}


	
	public static RealExaminePointFragment newInstance(int position, ChapterModel model){
		RealExaminePointFragment f = new RealExaminePointFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("param_position", position);
		bundle.putSerializable("param_chapterModel", model);
		f.setArguments(bundle);
		return f;
	}


	/**
	 * Estimates the scrolled distance assuming every row is as tall as the first visible one: with
	 * row 3 first visible, rows 100 px tall and its top at -40, the result is 40 + 300 = 340.
	 * Returns 0 before any row exists.
	 */
	public int getScrollY(){
		int height = 0;
		View c = expandableList.getChildAt(0);
		if (c != null) {
			int firstVisiblePosition = expandableList.getFirstVisiblePosition();
			int top = c.getTop();
			height = -top + firstVisiblePosition * c.getHeight();
		}
		return height;
	}

	@Override
	protected void onMessageResult(int tag, Object raw) {
		// Null results are ignored, each other result goes to a handler chosen by its tag, and
		// unknown tags are dropped.
		if(raw!=null){
			switch(tag){
			case 793:
				handleEnumerationResult((ResultObject) raw);
				break;
			case 770:
				handleExamPointResult((ResultObject) raw);
				break;
			}
		}

	}


	@Override
	public void onSelectedFragment(boolean _isVisibleToUser) {
	}

}
