/*
 * Feeds an expandable list in which group i is enumeration i and its children are the exam points
 * in list i of a parallel list of lists. Child rows show the point name, an answered/total count
 * and an icon chosen from answer progress and mastery degree. Group rows show the enumeration name
 * with an arrow for the expanded state. The adapter is also the click listener of child rows: the
 * holder kept in each row's tag maps a tapped view back to its data, and the tap starts
 * YearInfoListActivity for that point.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.EnumerationModel;
import com.hb.wmgct.net.model.question.real.RealExaminePointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 真题考点列表
 */
public class RealExaminePointAdapter extends BaseExpandableListAdapter implements
		OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Must line up index by index with examPoints; getChild and getChildrenCount use a group
	 * position counted over this list to index examPoints.
	 */
	private List<EnumerationModel> enumerations;
	private List<List<RealExaminePointModel>> examPoints;
	private boolean examPointExists = true;

	public RealExaminePointAdapter(Context context,
			List<EnumerationModel> enumerations,
			List<List<RealExaminePointModel>> examPoints) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.enumerations = enumerations;
		this.examPoints = examPoints;
	}

	/**
	 * Appends only enumerations not already present (matched with equals through indexOf), keeps
	 * the existing order, and notifies the list only if the size grew. For example, holding [A, B]
	 * and passed [B, C] gives [A, B, C] and one notify; a null argument changes nothing beyond
	 * creating the list.
	 */
	public void addDataToFooter(List<EnumerationModel> enumerations) {
		if (this.enumerations == null) {
			this.enumerations = new ArrayList<EnumerationModel>();
		}

		if (enumerations != null) {
			int size = this.enumerations.size();
			for (EnumerationModel enumeration : enumerations) {

				// Checking against the growing list also drops duplicates within the passed list
				// itself.
				if (this.enumerations.indexOf(enumeration) < 0) {
					this.enumerations
							.add(this.enumerations.size(), enumeration);
				}
			}
			if (size != this.enumerations.size()) {
				this.notifyDataSetChanged();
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
		ExaminePointHolder holder;
		// Inflates and wires a row only when none is recycled; later binds reuse the views through
		// the tag, and the click listener is attached once because it is the adapter and does not
		// depend on position.
		if (convertView == null) {
			holder = new ExaminePointHolder(this);
			convertView = inflater.inflate(R.layout.list_item_exampoint, null);

			holder.container = (LinearLayout) convertView
					.findViewById(R.id.examPointContainer);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.examPointNameView);

			holder.countView = (TextView) convertView
					.findViewById(R.id.exampointCountView);

			holder.masterIcon = (ImageView) convertView
					.findViewById(R.id.masterDegreeIv);

			holder.leftLine = convertView.findViewById(R.id.leftLine);

			holder.rightLine = convertView.findViewById(R.id.rightLine);

			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		} else {
			holder = (ExaminePointHolder) convertView.getTag();
		}

		RealExaminePointModel examPoint = examPoints.get(groupPosition).get(
				childPosition);

		// Rewritten on every bind so a tap on a recycled row reaches the point that row now shows.
		holder.groupPosition = groupPosition;
		holder.childPosition = childPosition;

		Resources res = context.getResources();
		// 根据作答情况和掌握程度设置图标和颜色
		if (examPoint.getAnswerCount() == 0) {
			holder.masterIcon.setImageDrawable(res.getDrawable(R.drawable.bg_point_nocomplete));
			holder.countView.setTextColor(res.getColor(R.color.pky_text_red));
		} else {
			switch (examPoint.getMasterDegree()) {
			case 1:
				holder.masterIcon.setImageDrawable(res.getDrawable(R.drawable.bg_point_wrong));
				holder.countView.setTextColor(res.getColor(R.color.pky_text_green));
				break;
			case 2:
				holder.masterIcon.setImageDrawable(res.getDrawable(R.drawable.bg_point_general));
				holder.countView.setTextColor(res.getColor(R.color.pky_text_green));
				break;
			case 3:
				holder.masterIcon.setImageDrawable(res.getDrawable(R.drawable.bg_point_right));
				holder.countView.setTextColor(res.getColor(R.color.pky_text_green));
				break;
			default:
				break;
			}
		}

		holder.nameView.setText(examPoint.getName());

		// For example, 3 answered out of 10 questions shows "3/10".
		String text = examPoint.getAnswerCount() + "/"
				+ examPoint.getQuestionCount();

		holder.countView.setText(text);

		// The connector lines are hidden at the ends of a group's points: the first child hides
		// its left line and the last hides its right, so a single child hides both.
		int count = examPoints.get(groupPosition).size();
		if (childPosition == 0) {
			holder.leftLine.setVisibility(View.INVISIBLE);
		} else {
			holder.leftLine.setVisibility(View.VISIBLE);
		}

		// The pre-decrement turns the size into the last index; a size of 5 gives 4.
		if (childPosition == (--count)) {
			holder.rightLine.setVisibility(View.INVISIBLE);
		} else {
			holder.rightLine.setVisibility(View.VISIBLE);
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
		EnumerationHolder holder;
		if (convertView == null) {
			holder = new EnumerationHolder(this);
			convertView = inflater.inflate(R.layout.list_item_group, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.enumeration_text_view);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.enumeration_arrow_iv);
			holder.trailingIcon = (ImageView) convertView
					.findViewById(R.id.enumeration_trailing_iv);
			convertView.setTag(holder);
		} else {
			holder = (EnumerationHolder) convertView.getTag();
		}
		EnumerationModel enumeration = enumerations.get(groupPosition);
		holder.groupPosition = groupPosition;
		holder.nameView.setText(enumeration.getEnumerationName());

		// Hidden on every bind, so no group row ever shows the trailing icon.
		holder.trailingIcon.setVisibility(View.GONE);
		// The list passes the current state on each rebind, so the arrow points down when expanded
		// and right when collapsed.
		if (isExpanded) {
			holder.arrowIcon.setImageResource(R.drawable.icon_arrow_down);
		} else {
			holder.arrowIcon.setImageResource(R.drawable.icon_arrow_right);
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

		Object tag = v.getTag();

		// Only child rows carry an ExaminePointHolder tag, so other views that reach this listener
		// are ignored.
		if (tag != null && tag instanceof ExaminePointHolder) {
			ExaminePointHolder holder = ((ExaminePointHolder) tag);

			RealExaminePointModel examPoint = (RealExaminePointModel) this
					.getChild(holder.groupPosition, holder.childPosition);

			String examPointId;
			int examPointType;
			// A non-empty point id opens the list with type 4; a null or empty id falls back to
			// the group's enumeration id with type 3, while the name passed is always the point's
			// own.
			if (examPoint.getExaminePointId() != null
					&& !examPoint.getExaminePointId().equals("")) {
				examPointId = examPoint.getExaminePointId();
				examPointType = 4;
			} else {
				examPointId = this.enumerations.get(holder.groupPosition)
						.getEnumerationId();

				examPointType = 3;

			}
			String syllabusName = examPoint.getName();
			// 跳转到试题列表
			Intent intent = new Intent(context, YearInfoListActivity.class);
			intent.putExtra(".PARAM_SYLLABUSID", examPointId);
			intent.putExtra(".PARAM_SYLLABUSTYPE", examPointType);
			intent.putExtra(".PARAM_SYLLABUSNAME", syllabusName);
			context.startActivity(intent);
		}
	}

	/**
	 * 设置考点是否存在
	 * 
	 * @param isExist
	 */
	public void setIsExistExamPoint(boolean isExist) {
		examPointExists = isExist;
		notifyDataSetChanged();
	}
}
