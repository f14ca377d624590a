/*
 * Feeds a list view with per-dimension ability rows, each showing a dimension name, an original
 * value and an average value as percentages, plus a third value only in display modes 2 and 3 set
 * through setFromType. New data enters only through addDataToHeader, which puts models not already
 * listed in front of the existing ones and keeps their incoming order; appending at the footer is
 * ignored. Rows reuse inflated views through an AbilityViewHolder stored in the view's tag, and
 * alternate their background colour by position.
 */
package com.hb.wmgct.ui.evaluation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.evaluation.AbilityValuesModel;
import com.hb.wmgct.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * This will be responsible for displaying ability value items.
 * 
 */
public class AbilityValuesAdapter extends ListDataAdapter<AbilityValuesModel> {

	/** 用于记录从那个评估跳转而来 */
	private int fromType = 1;

	/**
	 * 
	 * This is the constructor of AbilityValuesAdapter.
	 * 
	 * @param context
	 */
	public AbilityValuesAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<AbilityValuesModel> listData) {
		// 尾部追加不做处理
	}

	@Override
	public void addDataToHeader(List<AbilityValuesModel> listData) {
		if (items == null) {
			items = new ArrayList<AbilityValuesModel>();
		}

		if (listData != null) {
			// Walking backwards and inserting each model at index 0 keeps the incoming order: for
			// [A, B, C], C goes in first, then B before it, then A, giving A, B, C ahead of the
			// old items.
			for (int i = listData.size() - 1; i >= 0; i--) {
				AbilityValuesModel model = listData.get(i);
				// indexOf relies on the model's equals, so a model equal to one already listed is
				// skipped rather than duplicated.
				if (items.indexOf(model) < 0) {
					items.add(0, model);
				}
			}
			// A null list leaves the items untouched and triggers no refresh.
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AbilityViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_evaluation_report_adimension_ability_value, null);
			holder = new AbilityViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.zktx_ejfdxs_table_item_dimension_name);
			holder.originalText = (TextView) convertView.findViewById(R.id.zktx_ejfdxs_table_item_original);
			holder.valueText = (TextView) convertView.findViewById(R.id.zktx_ejfdxs_table_item_average);
			holder.averageText = (TextView) convertView.findViewById(R.id.zktx_ejfdxs_table_item_quanzhan);

			// The holder rides on the view's tag so a recycled view can skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (AbilityViewHolder) convertView.getTag();
		}

		AbilityValuesModel data = getItem(position);
		holder.position = position;
		holder.nameText.setText(data.getDimensionName());
		holder.originalText.setText(NumberFormatUtil.doubleTrans(data.getOriginalAbilityValue()) + "%");
		holder.averageText.setText(NumberFormatUtil.doubleTrans(data.getAverageAbilityValue()) + "%");
		// Mode 1 hides the third column, while modes 2 and 3 show it with the model's ability
		// value. Any other mode leaves the column's visibility as the layout or the recycled
		// view's last binding set it.
		switch (fromType) {
		// 只展示原值和均值
		case 1:
			holder.valueText.setVisibility(View.GONE);
			break;

		case 2:
		case 3:

			holder.valueText.setVisibility(View.VISIBLE);
			holder.valueText.setText(NumberFormatUtil.doubleTrans(data.getAbilityValue()) + "%");

		default:
			break;
		}

		// 偶数项与奇数项使用不同背景色
		if (position % 2 == 0) {
			// Even positions (0, 2, 4) get one shade and odd positions the other. Both branches
			// set a colour, so a recycled view never keeps the previous row's shade.
			convertView.setBackgroundColor(context.getResources().getColor(R.color.bg_light_side));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.background_light));
		}

		return convertView;
	}

	/**
	 * 
	 * <p>
	 * Title: setFromType
	 * </p>
	 * 
	 * <p>
	 * Description：设置各维度能力值展示模式
	 * </p>
	 * 
	 * @param fromType
	 */
	public void setFromType(int fromType) {
		this.fromType = fromType;
		// The refresh makes rows already on screen redraw in the new mode.
		notifyDataSetChanged();
	}

}
