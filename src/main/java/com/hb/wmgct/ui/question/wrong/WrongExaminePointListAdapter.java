/*
 * Expandable list adapter that shows enumeration groups, each with its own list of examine points
 * as children. examPoints.get(g) holds the children of enumerations.get(g), so the two lists must
 * stay index-aligned. Row views are reused through holders stored as view tags. The start and
 * review icons on every child share one click handler. That handler finds the child from the
 * holder's positions, picks an ID and type, and launches either the question-info screen or the
 * wrong-question screen with them.
 */
package com.hb.wmgct.ui.question.wrong;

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
import com.hb.wmgct.net.model.question.wrong.WrongExaminePointModel;
import com.hb.wmgct.ui.question.StartQuestionInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class WrongExaminePointListAdapter extends BaseExpandableListAdapter
		implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Group models, one per group row; addDataToFooter creates this list if it is null.
	 */
	private List<EnumerationModel> enumerations;
	/**
	 * Children for each group, indexed in parallel with enumerations. addDataToFooter adds groups
	 * without adding children here, so callers must keep both lists the same length before the
	 * list asks for children.
	 */
	private List<List<WrongExaminePointModel>> examPoints;
	
	private boolean hasExamPoint = true;
	/**
	 * The last ID and type chosen in onClick persist between clicks. A child that matches neither
	 * branch there therefore reuses the previous selection.
	 */
	private String selectedId = ""; //选中的知识点ID
	private int selectedType = 4; //选中的知识点类型
	
	public WrongExaminePointListAdapter(Context context,
			List<EnumerationModel> enumerations,
			List<List<WrongExaminePointModel>> examPoints) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.enumerations = enumerations;
		this.examPoints = examPoints;
	}
	
	/**
	 * 添加数据到列表尾部。
	 */
	public void addDataToFooter(List<EnumerationModel> data) {
		// Appends only groups not already present (compared by equals) and keeps the existing
		// order. It notifies only when the size changed; for example, existing [A,B] plus [B,C]
		// gives [A,B,C] and one refresh.
		if (enumerations == null) {
			enumerations = new ArrayList<EnumerationModel>();
		}
		if (data != null) {
			int size = enumerations.size();
			for (EnumerationModel m : data) {
				if (enumerations.indexOf(m) < 0) {
					// 新数据
					enumerations.add(enumerations.size(), m);
				}
			}
			if (size != enumerations.size()) {
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return examPoints.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WrongExaminePointChildHolder holder = null;
		// On first use of a row, inflate it, cache its views in a new holder and attach the holder
		// as the view's tag. Reused rows get their holder back from the tag.
		if (convertView == null) {
			holder = new WrongExaminePointChildHolder(this);
			convertView = inflater.inflate(R.layout.list_item_exam_point, null);
			holder.divider = convertView.findViewById(R.id.v_point_divider);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_point_name);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_point_count);
			holder.wrongCountText = (TextView) convertView
					.findViewById(R.id.tv_wrong_question_count);
			holder.notMasterCountText = (TextView) convertView
					.findViewById(R.id.tv_not_master_question_count);
			holder.masterIcon = (ImageView) convertView
					.findViewById(R.id.iv_master_icon);
			holder.startIcon = (ImageView) convertView.findViewById(R.id.iv_point_start);
			holder.reviewIcon = (ImageView) convertView.findViewById(R.id.iv_point_review);
			
			convertView.setTag(holder);
			
			// Both icons use this adapter as their listener and carry the holder as their tag,
			// which onClick uses to locate the row. The holder's positions are rewritten on every
			// bind below, so a recycled row always points to the child it currently shows.
			holder.startIcon.setOnClickListener(this);
			holder.startIcon.setTag(holder);
			holder.reviewIcon.setOnClickListener(this);
			holder.reviewIcon.setTag(holder);
		} else {
			holder = (WrongExaminePointChildHolder) convertView.getTag();
		}
		
		WrongExaminePointModel child = examPoints.get(groupPosition).get(childPosition);
		holder.groupPosition = groupPosition;
		holder.childPosition = childPosition;
		holder.nameText.setText(child.getName());
		holder.countText
				.setText(context.getString(R.string.wrong_examine_point_answered_count, child.getAnswerCount()));
		holder.wrongCountText.setText(context.getString(R.string.wrong_examine_point_wrong_count, child.getWrongQuestionCount()));
		// A child with zero not-mastered questions shows the mastered icon instead of the count.
		if (child.getNotMasterQuestionCount() == 0) {
			holder.masterIcon.setVisibility(View.VISIBLE);
			holder.notMasterCountText.setVisibility(View.GONE);
		} else {
			holder.masterIcon.setVisibility(View.GONE);
			holder.notMasterCountText.setVisibility(View.VISIBLE);
			holder.notMasterCountText.setText(context.getString(R.string.wrong_examine_point_not_master_count, child.getNotMasterQuestionCount()));
		}
		
		// The divider shows only under the last child of a group; in a group of 3 children it
		// appears only at childPosition 2.
		if (childPosition == examPoints.get(groupPosition).size() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}
		
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return examPoints.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return enumerations.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return enumerations.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		WrongExaminePointGroupHolder holder = null;
		if (convertView == null) {
			holder = new WrongExaminePointGroupHolder(this);
			convertView = inflater.inflate(R.layout.list_group_exam_point, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_enumeration_name);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.iv_arrow);
			holder.masterIcon = (ImageView) convertView.findViewById(R.id.iv_master_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (WrongExaminePointGroupHolder) convertView.getTag();
		}
		EnumerationModel m = enumerations.get(groupPosition);
		holder.groupPosition = groupPosition;
		holder.nameText.setText(m.getEnumerationName());
		// The mastered icon follows the group's own flag. The arrow points up when the group is
		// expanded and down when it is collapsed.
		if (m.getIsMaster()) {
			holder.masterIcon.setVisibility(View.VISIBLE);
		} else {
			holder.masterIcon.setVisibility(View.GONE);
		}
		
		if (isExpanded) {
			holder.arrowIcon.setImageResource(R.drawable.up_focused);
		} else {
			holder.arrowIcon.setImageResource(R.drawable.down_focused);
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
	public void onClick(View v) {
		Object holderObj = v.getTag();
		// Only views tagged with a child holder react, which means only the start and review
		// icons.
		if (holderObj != null && holderObj instanceof WrongExaminePointChildHolder) {
			WrongExaminePointChildHolder holder = (WrongExaminePointChildHolder) holderObj;
			WrongExaminePointModel child = (WrongExaminePointModel) getChild(holder.groupPosition, holder.childPosition);
			// A non-empty examine-point ID wins and gives type 4. Otherwise, if the child has an
			// enumeration ID, the group's enumeration ID is used with type 3.
			if (!child.getExaminePointId().equals("")) { //选中是考点知识
				selectedId = child.getExaminePointId();
				selectedType = 4;
			} else if(child.getEnumerationId() != null){ //中分类知识点
				selectedId = enumerations.get(holder.groupPosition).getEnumerationId();
				selectedType = 3;
			}
			String name = child.getName();
			Intent intent = new Intent();
			// The clicked view's ID picks the target screen. Start also sends flag 3 and review
			// sends is-exam false. Both screens get the same ID, type and child-name extras below.
			switch (v.getId()) {
			case R.id.iv_point_start:
				intent.setClass(context, StartQuestionInfoActivity.class);
				intent.putExtra("param_flag", 3);
				break;
			case R.id.iv_point_review:
				intent.setClass(context, WrongQuestionCoreActivity.class);
				intent.putExtra("param_is_exam", false);
				break;
			default:
				break;
			}
			intent.putExtra(".PARAM_SYLLABUSID", selectedId);
			intent.putExtra(".PARAM_SYLLABUSTYPE", selectedType);
			intent.putExtra(".PARAM_SYLLABUSNAME", name);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 设置是否有考点
	 */
	public void setIsExistExamPoint (boolean isExist) {
		this.hasExamPoint = isExist;
		notifyDataSetChanged();
	}
}
