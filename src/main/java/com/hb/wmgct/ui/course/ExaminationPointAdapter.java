/*
 * Shows exam points as numbered rows and passes a row tap on to a registered listener. getView
 * builds each row view once, sets this adapter as the row's click handler and keeps a holder in
 * the view's tag. onClick reads that holder's position back to find the model and notify the
 * listener.
 */
package com.hb.wmgct.ui.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.course.ExaminationPointModel;

import java.util.List;

/**
 * 考点适配器
 * 
 */
public class ExaminationPointAdapter extends ListDataAdapter<ExaminationPointModel> implements View.OnClickListener {

	/**
	 * Optional; while it is null, row taps do nothing.
	 */
	private OnExaminationPointClickListener clickListener;

	public ExaminationPointAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<ExaminationPointModel> data) {
	}

	@Override
	public void addDataToHeader(List<ExaminationPointModel> data) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExaminationPointViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.examination_point_item, null);
			viewHolder = new ExaminationPointViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.examination_point_item_name);

			convertView.setOnClickListener(this);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExaminationPointViewHolder) convertView.getTag();
		}

		ExaminationPointModel ep = getItem(position);
		// Rows are recycled, so the position must be rewritten on every bind, or a tap would
		// report the position the row had before.
		viewHolder.position = position;
		// The zero-based position is padded to two digits: position 7 with name X shows "07  X",
		// and position 12 shows "12  X".
		String text = String.format("%02d  %s", position, ep.getExaminationPointName());
		viewHolder.nameView.setText(text);

		return convertView;
	}

	@Override
	public void onClick(View view) {
		ExaminationPointViewHolder viewHolder = (ExaminationPointViewHolder) view.getTag();
		if (viewHolder != null) {
			ExaminationPointModel ep = this.getData().get(viewHolder.position);
			if (clickListener != null) {
				clickListener.onClickItem(viewHolder.position, ep);
			}
		}
	}

	public void setOnClickItemListener(OnExaminationPointClickListener listener) {
		this.clickListener = listener;
	}

}
