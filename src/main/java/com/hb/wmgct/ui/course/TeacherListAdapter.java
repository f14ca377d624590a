/*
 * Lists teachers with an avatar, a name and an introduction. Tapping a row opens
 * TeacherInfoActivity for that teacher. Both add-to-end methods are overridden to add nothing.
 */
package com.hb.wmgct.ui.course;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.basicdata.TeacherModel;
import com.hb.wmgct.ui.widget.CircleImageView;

import java.util.List;

/**
 * 老师列表适配器
 * 
 * 
 */
public class TeacherListAdapter extends ListDataAdapter<TeacherModel> implements View.OnClickListener {

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 *            环境对象
	 */
	public TeacherListAdapter(Context context) {
		super(context);
	}

	/**
	 * Incoming data is dropped here, as it is for the header.
	 */
	@Override
	public void addDataToFooter(List<TeacherModel> data) {
		// 不扩展
	}

	@Override
	public void addDataToHeader(List<TeacherModel> data) {
		// 不扩展
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 声明视图
		TeacherViewHolder holder;

		// A null convertView means a new row: it is inflated, its views are cached in a holder
		// tag, and the click listener is attached once.
		if (convertView == null) {

			// 装载布局
			holder = new TeacherViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_list, null);

			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.teacher_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.teacher_name);
			holder.introView = (TextView) convertView.findViewById(R.id.teacher_intro);

			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		} else {
			holder = (TeacherViewHolder) convertView.getTag();
		}

		TeacherModel item = getData().get(position);

		ImageLoader2.displayImage(item.getTeacherPicPath(), holder.avatarView, R.drawable.img_touxiang_default);
		holder.nameView.setText(item.getTeacherName());
		holder.introView.setText(item.getTeacherIntroduction());

		// The position is updated on every bind, so a reused row opens the teacher it currently
		// shows.
		holder.position = position;

		return convertView;
	}

	@Override
	public void onClick(View v) {

		// The row's tag is the holder, and a view without one is ignored.
		TeacherViewHolder holder = (TeacherViewHolder) v.getTag();
		if (holder != null) {
			TeacherModel teacher = getData().get(holder.position);

			Intent intent = new Intent(context, TeacherInfoActivity.class);
			// The model is passed as an extra, which compiles only because TeacherModel matches
			// one of the Serializable or Parcelable putExtra overloads.
			intent.putExtra("TEACHER_MODEL", teacher);
			context.startActivity(intent);
		}

	}

}
