/*
 * Renders a list of years, each row showing that year's questions in five type rows, labelled
 * year-type, with a check mark on answered ones. Every type row is built with columnCount TextView
 * slots. columnCount is recomputed as the largest type group over all years whenever data is
 * added, and recycled views with fewer slots are inflated again. Each visible label carries a
 * YearPositionModel tag and a YearClickListener that opens the question with the syllabus values
 * set by setSyallbusData.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.question.real.YearInfoListModel;
import com.hb.wmgct.net.model.question.real.YearInfoModel;
import com.hb.wmgct.net.model.question.real.YearPositionModel;
import com.hb.wmgct.ui.widget.AutoWrapLayout;
import com.hb.wmgct.util.ListSortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YearListAdapter extends ListDataAdapter<YearInfoListModel> {
	/**
	 * Syllabus values read by YearClickListener when a label is tapped; set through
	 * setSyallbusData.
	 */
	String syllabusId="";
	int syllabusType=0;
	String syllabusName="";
	/**
	 * Slot count per type row; zero until data is added, so rows built before then have no labels.
	 */
	private int columnCount = 0;
	/**
	 * Loaded once in the constructor and shared by every answered label.
	 */
	private Drawable checkedDrawable;

	public YearListAdapter(Context context) {
		super(context);
		checkedDrawable = context.getResources().getDrawable(R.drawable.year_point_checked);
	}

	// Splits the questions of one year into the five type groups A1, A4, B, C and X
	private List<YearGroup> groupByType(List<YearInfoModel> infos) {
		// Always returns exactly five groups in fixed order, whatever the input order, and
		// questions keep their input order within a group. For example, types [B, A1, B] give
		// sizes 1, 0, 2, 0, 0.
		List<YearGroup> type_groups = new ArrayList<YearGroup>();
		for(int i=0;i<5;i++){
			YearGroup type_group = new YearGroup(this);
			type_group.setSize(0);
			type_group.setYearInfoList(new ArrayList<YearInfoModel>());
			type_groups.add(type_group);
		}
		for (int i = 0; i < infos.size(); i++) {
			YearInfoModel yearInfoModel = infos.get(i);
			// Codes are compared exactly and case-sensitively; a question of any other type lands
			// in no group.
			if(yearInfoModel.getType().equals("A1")){
				type_groups.get(0).setSize(1);
				type_groups.get(0).getYearInfoList().add(yearInfoModel);
			}else if(yearInfoModel.getType().equals("A4")){
				type_groups.get(1).setSize(1);
				type_groups.get(1).getYearInfoList().add(yearInfoModel);
			}else if(yearInfoModel.getType().equals("B")){
				type_groups.get(2).setSize(1);
				type_groups.get(2).getYearInfoList().add(yearInfoModel);
			}else if(yearInfoModel.getType().equals("C")){
				type_groups.get(3).setSize(1);
				type_groups.get(3).getYearInfoList().add(yearInfoModel);
			}else if(yearInfoModel.getType().equals("X")){
				type_groups.get(4).setSize(1);
				type_groups.get(4).getYearInfoList().add(yearInfoModel);
			}
		}
		return type_groups;
	}

	// Largest number of questions in any type group over all years
	private int getMaxSize(){
		int size = 0;
		getData();
		List<Integer> list=new ArrayList<Integer>();  
		// Regroups every year and collects all five counts per year. For example, years with
		// counts [3,0,1,0,0] and [1,2,0,0,4] give 4.
		for (int i = 0; i < items.size(); i++) {
			List<YearGroup> type_group = groupByType(items.get(i).getInfos());
			for (int j=0;j<type_group.size();j++){
				list.add(type_group.get(j).getSize());
			}
		}
		// With no years, the result stays 0, since Collections.max throws on an empty list.
		if (list.size() != 0) {
			size = Collections.max(list);
		}
		return size;
	}
	@Override
	public void addDataToFooter(List<YearInfoListModel> list) {
		// items may still be null before the first add.
		if (items == null) {
			items = new ArrayList<YearInfoListModel>();
		}
		if (list != null) {
			for (YearInfoListModel item : list) {
				// Appends only years not already present by equals, so re-adding a page does not
				// duplicate rows.
				int index = items.indexOf(item);
				if (index < 0) {
					items.add(items.size(), item);
				}
			}
			// The list is sorted by year in DESC order through ListSortUtil. columnCount is
			// recomputed before the refresh so that getView builds rows wide enough.
			ListSortUtil.sortList(this.items, "year", "DESC");
			this.columnCount = getMaxSize();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<YearInfoListModel> list) {
		if (items == null) {
			items = new ArrayList<YearInfoListModel>();
		}
		if (list != null) {
			// Inserts unseen years at the front in their given order, but the sort that follows
			// decides the final order.
			for (int i = list.size()-1; i>=0; i--) {
				YearInfoListModel item = list.get(i);
				int index = items.indexOf(item);
				if (index < 0) {
					items.add(0, item);
				}
			}
			ListSortUtil.sortList(this.items, "year", "DESC");
			this.columnCount = getMaxSize();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YearListViewHolder holder = null;
		// A recycled row is reused only if its first type row already has at least columnCount
		// slots. All five are built with the same count, so checking one is enough. After
		// columnCount grows, older rows fail this check and are inflated again. Every convertView
		// carries the holder tag set below.
		if (convertView == null || ((AutoWrapLayout) ((YearListViewHolder) convertView.getTag()).rowContainer.getChildAt(0)).getChildCount() < this.columnCount) {
			holder = new YearListViewHolder();
			convertView = inflater.inflate(R.layout.item_year, null);
			holder.yearText = (TextView) convertView
					.findViewById(R.id.item_year_name);
			holder.topDivider = (View) convertView
					.findViewById(R.id.view_left_padding);
			holder.bottomDivider = (View) convertView
					.findViewById(R.id.view_right_padding);
			holder.rowContainer= (LinearLayout) convertView.findViewById(R.id.groupLayout);
			// Builds five hidden type rows, each with columnCount hidden labels; child index i
			// must match the group index used when binding below.
			for(int i=0;i<5;i++){
				AutoWrapLayout groupLayout = new AutoWrapLayout(context);
				groupLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				groupLayout.setOrientation(LinearLayout.HORIZONTAL);
				groupLayout.setVisibility(RelativeLayout.GONE);
				for(int j=0;j<this.columnCount;j++){
					TextView tv = new TextView(context);
					tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					tv.setPadding(DensityUtil.dip2px(context, 8), 0, DensityUtil.dip2px(context, 8), 0);
					tv.setTextColor(context.getResources().getColor(R.color.word_dark));
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setVisibility(RelativeLayout.GONE);
					groupLayout.addView(tv, j);
				}
				holder.rowContainer.addView(groupLayout, i);
			}
			convertView .setTag(holder);
		} else {
			holder = (YearListViewHolder) convertView.getTag();
		}
		List<YearGroup> type_group = groupByType(items.get(position).getInfos());
		// Hides every row and label first, so a recycled view shows nothing left from the year it
		// last displayed.
		for(int i=0;i<5;i++){
			AutoWrapLayout groupLayout = (AutoWrapLayout)holder.rowContainer.getChildAt(i);
			groupLayout.setVisibility(RelativeLayout.GONE);
			for(int j=0;j<this.columnCount;j++){
				TextView tv = (TextView)groupLayout.getChildAt(j);
				tv.setVisibility(RelativeLayout.GONE);
			}
		}
		// Kept final for YearClickListener, which sends it as the opened question's year.
		final String year = items.get(position).getYear();
		// Title
		holder.yearText.setText(year + "");
		int size0=type_group.size();
		for(int i=0;i<size0;i++){
			YearGroup yearGroup = type_group.get(i);
			List<YearInfoModel> yearInfoList=type_group.get(i).getYearInfoList();
			AutoWrapLayout groupLayout = (AutoWrapLayout)holder.rowContainer.getChildAt(i);
			
			// An empty type group keeps its row hidden.
			if(yearGroup.getSize()==0){
				groupLayout.setVisibility(RelativeLayout.GONE);
			}else{
				groupLayout.setVisibility(RelativeLayout.VISIBLE);
				// Shows one label per question. For a group of size 3, slots 0 to 2 become
				// visible, while slots 3 up to columnCount stay hidden. The j check below skips
				// slots beyond the list.
				for(int j=0;j<yearGroup.getSize();j++){
					TextView tv = (TextView)groupLayout.getChildAt(j);
					if(yearInfoList.size()!=0 && j<yearInfoList.size()){
						// Label text joins the question's own year and type with a dash.
						tv.setText(yearInfoList.get(j).getYear()+"-"+yearInfoList.get(j).getType());
						// The tag holds the question id with its group and slot index;
						// YearClickListener reads the question id from it.
						YearPositionModel positionModel = new YearPositionModel();
						positionModel.setQuestionId(yearInfoList.get(j).getQuestionId());
						positionModel.setGroupPosition(i);
						positionModel.setPosition(j);
						tv.setTag(positionModel);
						tv.setVisibility(RelativeLayout.VISIBLE);
						tv.setCompoundDrawablePadding(8);
						// Answered questions get the check drawable on the right; others have it
						// cleared, which matters because labels are reused across years.
						if (yearInfoList.get(j).isAnswered()){
				            tv.setCompoundDrawablesWithIntrinsicBounds(null,null,checkedDrawable, null);
						} else {
				            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						}
						tv.setOnClickListener(new YearClickListener(this, year));
					}					
					// Requests a redraw of the type row after 100 ms; it is posted once for each
					// label in the loop.
					groupLayout.postInvalidateDelayed(100);
				}
			}		
		}
		// The outer padding views are hidden on the first and last rows and shown on all others,
		// set every time because views are recycled.
		if (position == 0) {
			holder.topDivider.setVisibility(View.INVISIBLE);
		} else {
			holder.topDivider.setVisibility(View.VISIBLE);
		}
		if (position == items.size() -1) {
			holder.bottomDivider.setVisibility(View.INVISIBLE);
		} else {
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * Stores the values every YearClickListener from this adapter reads at click time, so a later
	 * call also affects rows already shown.
	 */
	public void setSyallbusData(String syllabusId, int syllabusType, String syllabusName){
		this.syllabusId = syllabusId;
		this.syllabusType = syllabusType;
		this.syllabusName = syllabusName;
	}

}
