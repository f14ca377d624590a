/*
 * Backs an expandable list whose groups are enumerations and whose children are examination points
 * with their question counts. groups and children are parallel lists indexed by group position,
 * and child lookups index children directly, so it needs a child list for every group that is
 * shown. Each child row has an add button and a practice button. Both carry the row's
 * ChildViewHolder as their tag and report to this adapter's onClick. onClick resolves a syllabus
 * id and type from the clicked model and opens the matching screen. addDataToFooter appends groups
 * only, so callers keep children in step.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.EnumerationModel;
import com.hb.wmgct.net.model.question.real.RealExaminePointModel;
import com.hb.wmgct.ui.question.StartQuestionInfoActivity;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 * 考点的列表适配器
 * 
 ***********************************************************************/
public class ExaminePointExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
	/** 上下文 */
	private Context context;
	/** 视图显示 */
	private LayoutInflater inflater;
	/** 数据列表 */
	private List<EnumerationModel> groups;
	/** 子项列表 */
	private List<List<RealExaminePointModel>> children;
	/** 是否存在考点 */
	private boolean hasExamPoint = true;
	
	/** 大纲标识及类型 */
	private String syllabusId = "";
	/**
	 * Holds the id and type chosen by the latest click and keeps them across clicks; onClick sets
	 * 4 for an examination point and 3 for an enumeration.
	 */
	private int syllabusType = 4;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ExaminePointExpandableAdapter(Context context, List<EnumerationModel> groups, List<List<RealExaminePointModel>> children) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.groups = groups;
		this.children = children;
	}
	
	/**
	 * 追加数据到底部
	 * @param data
	 */
	public void addDataToFooter(List<EnumerationModel> data) {
		// Creates the list on first use so appending also works when null groups were passed in.
		if (groups == null) {
			groups = new ArrayList<EnumerationModel>();
		}
		
		if (data != null) {
			// flag saves the size before the merge, so the list is redrawn only when at least one
			// group was actually appended.
			int flag = groups.size();
			for (EnumerationModel item : data) {
				// equals-based check: new groups go to the end in input order, and ones already
				// present are skipped.
				if (groups.indexOf(item) < 0) {
					// 如果不在列表里，则加入到结尾
					groups.add(groups.size(), item);
				} 
			}
			
			if (flag != groups.size()) {
				// 数据添加成功，则刷新视图
				notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Throws if groupPosition has no child list or childPosition is past its end.
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		
		// Inflates only when no recycled row is offered. The holder goes on the row and on both
		// buttons, so onClick can read positions from either button.
		if (convertView == null) {
			holder = new ChildViewHolder(this);
			convertView = inflater.inflate(R.layout.strengthen_question_child, null);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.addButton = (ImageView) convertView.findViewById(R.id.add);
			holder.practiceButton = (ImageView) convertView.findViewById(R.id.practice);
			
			convertView.setTag(holder);
			
			// Both buttons share this adapter as their listener, so onClick tells them apart by
			// view id.
			holder.addButton.setOnClickListener(this);
			holder.addButton.setTag(holder);
			holder.practiceButton.setOnClickListener(this);
			holder.practiceButton.setTag(holder);
		}
		else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		// 获取并绑定数据
		RealExaminePointModel model = children.get(groupPosition).get(childPosition);
		// Positions are rewritten on every bind because a recycled row moves between items;
		// onClick reads them back from the holder.
		holder.groupPosition = groupPosition;
		holder.childPosition = childPosition;
		
		// e.g. a count of 12 gives "(共12题)".
		String questionCount = "(共" + model.getQuestionCount() + "题)";
		holder.nameView.setText(model.getName());
		holder.countView.setText(questionCount);
		
		// The divider shows only under the last child of a group, e.g. at childPosition 2 of a
		// three-child group, and is hidden on the rest.
		if (childPosition == children.get(groupPosition).size() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} 
		else {
			holder.divider.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		
		// Group rows are recycled the same way, but get no click listeners here.
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = inflater.inflate(R.layout.chapter_adapter, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.expand);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge);

			convertView.setTag(holder);
		} 
		else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		EnumerationModel model = groups.get(groupPosition);
		holder.groupPosition = groupPosition;
		holder.titleView.setText(model.getEnumerationName());
		// 隐藏角标
		holder.badgeView.setVisibility(View.GONE);
		
		// An expanded group shows the unexpand icon and a collapsed one shows the expand icon.
		if (isExpanded) {
			holder.arrowView.setImageResource(R.drawable.chapter_unexpand_icon);
		} 
		else {
			holder.arrowView.setImageResource(R.drawable.chapter_expand_icon);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		// Only views tagged with a ChildViewHolder react, which are the two buttons set up in
		// getChildView.
		if (tag != null && tag instanceof ChildViewHolder) {
			ChildViewHolder holder = (ChildViewHolder) tag;
			RealExaminePointModel model = (RealExaminePointModel) getChild(holder.groupPosition, holder.childPosition);
			
			// A non-empty examination point id wins and gives type 4. Otherwise a non-null
			// enumeration id makes the group's enumeration id the target with type 3. If neither
			// holds, the id and type from the previous click stay in place.
			if(!model.getExaminePointId().equals("")){
				//考点
				syllabusId = model.getExaminePointId();
				syllabusType = 4;
			}else if(model.getEnumerationId() != null){
				//枚举
				syllabusId = groups.get(holder.groupPosition).getEnumerationId();
				syllabusType = 3;
			}
			
			String syllabusName = model.getName();
			
			// The intent starts without a target, and the switch picks the screen from the clicked
			// button's id.
			Intent intent = new Intent();
			switch (view.getId()) {
			case R.id.practice: // 跳转到练习界面
				intent.setClass(context, StrengthenQuestionCoreActivity.class);
				// The practice screen is opened as a non-exam session.
				intent.putExtra("param_is_exam", false);
				break;
			case R.id.add: // 跳转到做题信息界面
				intent.setClass(context, StartQuestionInfoActivity.class);
				intent.putExtra("param_flag", 2);
				break;
			default:
				break;
			}
			
			// Both screens receive the same three syllabus extras.
			intent.putExtra(".PARAM_SYLLABUSID", syllabusId);
			intent.putExtra(".PARAM_SYLLABUSTYPE", syllabusType);
			intent.putExtra(".PARAM_SYLLABUSNAME", syllabusName);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Stores whether examination points exist and asks the list to redraw.
	 */
	public void setIsExistExamPoint(boolean exist){
		hasExamPoint = exist;
		notifyDataSetChanged();
	}
	
}
