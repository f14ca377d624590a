/*
 * Lists subjects for focused practice. Each row shows an icon chosen by matching the subject name
 * against five fixed names, plus the name and the number of strengthen questions. Data enters only
 * through addDataToHeader, which puts unseen items at the head, while addDataToFooter ignores its
 * input. Tapping a row reads its position from the row's holder, copies that item's id and name
 * into a SubjectModel and opens the examination-point screen with it.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.question.strengthen.StrengthenQuestionModel;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 * 科目的信息适配器
 * 
 ***********************************************************************/
public class SubjectAdapter extends ListDataAdapter<StrengthenQuestionModel> implements View.OnClickListener {
	
	/** 科目的名称集合 */
	public final String subjectNames[] = new String[] {"内科", "外科", "生理", "病理", "生化"};
	/** 科目的图标集合 */
	public final int subjectIcons[] = new int[] {R.drawable.subject_internal_icon,
												 R.drawable.subject_surgery_icon,
												 R.drawable.subject_physiology_icon,
												 R.drawable.subject_pathology_icon,
												 R.drawable.button_subject_biochemistry_selector};
	
	/**
	 * 构造函数
	 * @param context
	 */
	public SubjectAdapter(Context context) {
		super(context);
	}
	
	@Override
	public void addDataToFooter(List<StrengthenQuestionModel> data) {
		// Footer additions are dropped, so new subjects must arrive through addDataToHeader.
		return;
	}
	
	@Override
	public void addDataToHeader(List<StrengthenQuestionModel> data) {
		// items comes from ListDataAdapter and is created here on first use.
		if (items == null) {
			items = new ArrayList<StrengthenQuestionModel>();
		}
		
		if (data != null) {
			StrengthenQuestionModel item = null;
			// Backward insertion at index 0 keeps the input order at the head, e.g. existing [C]
			// plus [A, B] becomes [A, B, C]. Items already present by equals are skipped.
			for (int i = data.size() - 1; i >= 0; i--) {
				item = data.get(i);
				if (items.indexOf(item) < 0) {
					// 如果不在列表里，则加入到头部
					items.add(0, item);
				} 
			}
			// Redraws for any non-null input, even when nothing was added.
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder = null;
		
		if (convertView == null) {
			// The whole row is the click target, and its holder tag gives onClick the position.
			convertView = inflater.inflate(R.layout.subject_adapter, null);
			holder = new SubjectViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		}
		else {
			holder = (SubjectViewHolder) convertView.getTag();
		}
		
		// 获取位置索引，并绑定数据
		StrengthenQuestionModel model = items.get(position);
		// Rewritten on every bind because recycled rows move between items.
		holder.position = position;
		
		// 设置当前科目的图标
		int subjectIcon = subjectIcons[0];
		// Names must match exactly. A name that matches none of the five keeps the first icon set
		// just above, and e.g. "生化" picks the icon at index 4.
		if (model.getSubjectName().equals(subjectNames[0])) {
			subjectIcon = subjectIcons[0];
		} 
		else if (model.getSubjectName().equals(subjectNames[1])) {
			subjectIcon = subjectIcons[1];
		} 
		else if (model.getSubjectName().equals(subjectNames[2])) {
			subjectIcon = subjectIcons[2];
		} 
		else if (model.getSubjectName().equals(subjectNames[3])) {
			subjectIcon = subjectIcons[3];
		} 
		else if (model.getSubjectName().equals(subjectNames[4])) {
			subjectIcon = subjectIcons[4];
		} 
		
		// 绑定数据
		String count = "(" + model.getTotalStrengthenCount() + "题)";
		holder.iconView.setImageResource(subjectIcon);
		holder.titleView.setText(model.getSubjectName());
		// e.g. a total of 30 shows "(30题)".
		holder.countView.setText(count);
		
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// 获取ViewHolder，然后跳转到专项强化的科目界面
		SubjectViewHolder holder = (SubjectViewHolder) view.getTag();
		
		// A view without a holder tag does nothing.
		if (holder != null) {
			Intent intent = new Intent(context, StrengthenExaminePointActivity.class);
			StrengthenQuestionModel model = getItem(holder.position);
			// Only the subject id and name are carried to the next screen, in the
			// "param_subject_model" extra.
			SubjectModel subject = new SubjectModel();
			subject.setSubjectId(model.getSubjectId());
			subject.setSubjectName(model.getSubjectName());
			
			intent.putExtra("param_subject_model", subject);
			context.startActivity(intent);
		}
	}
	
	
}
