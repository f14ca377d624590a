/*
 * Lists exam years with a completed/total count and up to four exam type labels, and opens
 * RealQuestionIndexActivity for the tapped type. getView binds each row and tags all four label
 * views with the row's holder, and bindQuestionTypes fills the labels. onClick turns the tapped
 * label's id into a list index and reads the holder's position to find the year. Paging and
 * duplicate-free merging work as in the subject adapter. getScreenPixels is a standalone static
 * helper.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.question.real.RealQuestionTypeModel;
import com.hb.wmgct.net.model.question.real.RealQuestionYearModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题年份列表适配器
 * 
 */
public class RealQuestionYearAdapter extends ListDataAdapter<RealQuestionYearModel>
		implements View.OnClickListener {
	private int pageNumber = 1;
	/**
	 * Kept because onClick needs a Context to build and start the Intent.
	 */
	private Context context2;

	public RealQuestionYearAdapter(Context context) {
		super(context);
		context2 = context;
	}

	@Override
	public void addDataToFooter(List<RealQuestionYearModel> data) {
		if (items == null) {
			items = new ArrayList<RealQuestionYearModel>();
		}

		if (data != null) {
			for (RealQuestionYearModel tempItem : data) {
				// An item equal to one already present is skipped; null data causes no
				// notification.
				if (items.indexOf(tempItem) < 0) {
					items.add(items.size(), tempItem);
				}
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<RealQuestionYearModel> data) {
		if (items == null) {
			items = new ArrayList<RealQuestionYearModel>();
		}

		if (data != null) {
			RealQuestionYearModel tempItem;
			// Reverse order with inserts at 0 keeps the batch in its original order ahead of the
			// existing rows.
			for (int atLocation = data.size() - 1; atLocation >= 0; atLocation--) {
				tempItem = data.get(atLocation);
				if (items.indexOf(tempItem) < 0) {
					items.add(0, tempItem);
				}
			}

			notifyDataSetChanged();
		}
	}

	public void addPageNumber() {
		setPageNumber(getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		setPageNumber(1);
		super.cleanData();
	}

	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YearViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_real_questions_year_list,
					null);
			holder = new YearViewHolder();
			holder.yearView = (TextView) convertView.findViewById(R.id.item_year);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			holder.typeView1 = (TextView) convertView.findViewById(R.id.item_real_tv1);
			holder.typeView2 = (TextView) convertView.findViewById(R.id.item_real_tv2);
			holder.typeView3 = (TextView) convertView.findViewById(R.id.item_real_tv3);
			holder.typeView4 = (TextView) convertView.findViewById(R.id.item_real_tv4);
			holder.typeView1.setOnClickListener(this);
			holder.typeView2.setOnClickListener(this);
			holder.typeView3.setOnClickListener(this);
			holder.typeView4.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (YearViewHolder) convertView.getTag();
		}

		RealQuestionYearModel item = getItem(position);
		if (item == null) {
			item = new RealQuestionYearModel();
		}
		// The position is rewritten on every bind because recycled rows move to new positions, and
		// onClick reads it through the label tags.
		holder.position = position;
		holder.yearView.setText(item.getYear());
		// For example, 5 completed of 20 shows "( 5/20 )".
		holder.countView.setText("( "+item.getCompleteRealQuestionCount()+"/"+item.getTotalRealQuestionCount()+" )");
		// 设置问题类型
		List<RealQuestionTypeModel> questionTypeList = item.getQuestionTypeList();
		bindQuestionTypes(holder.typeView1, holder.typeView2, holder.typeView3, holder.typeView4, questionTypeList);

		holder.typeView1.setTag(holder);
		holder.typeView2.setTag(holder);
		holder.typeView3.setTag(holder);
		holder.typeView4.setTag(holder);

		return convertView;
	}

	private void bindQuestionTypes(TextView typeView1, TextView typeView2, TextView typeView3, TextView typeView4, List<RealQuestionTypeModel> questionTypes) {
		// All four labels are hidden first so a recycled row does not keep labels from a year with
		// more types; INVISIBLE keeps their space in the layout.
		typeView1.setVisibility(View.INVISIBLE);
		typeView2.setVisibility(View.INVISIBLE);
		typeView3.setVisibility(View.INVISIBLE);
		typeView4.setVisibility(View.INVISIBLE);
		if (null != questionTypes && questionTypes.size() >= 1) {
			// Each index up to 3 shows one label and the loop breaks at the fourth, so types
			// beyond four are never shown; a null or empty list leaves all four hidden.
			for (int i = 0; i < questionTypes.size(); i++) {
				if (i == 0) {
					typeView1.setVisibility(View.VISIBLE);
					typeView1.setText(questionTypes.get(0).getQuestionTypeName());
				}
				if (i == 1) {
					typeView2.setVisibility(View.VISIBLE);
					typeView2.setText(questionTypes.get(1).getQuestionTypeName());
				}
				if (i == 2) {
					typeView3.setVisibility(View.VISIBLE);
					typeView3.setText(questionTypes.get(2).getQuestionTypeName());
				}
				if (i == 3) {
					typeView4.setVisibility(View.VISIBLE);
					typeView4.setText(questionTypes.get(3).getQuestionTypeName());
					break;
				}
			}
		}
	}

	public static int[] getScreenPixels(Context context) {
		boolean isLandscape = DensityUtil.isLandscapeForScreen(context);

		int screenWidth = 0;
		int screenHeight = 0;

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// 如果横屏的时候，屏幕宽高反馈和竖屏时反馈的相反,故做了如下调整
		if ((isLandscape && (screenHeight > screenWidth))
				|| ((!isLandscape) && (screenWidth > screenHeight))) {
			int temp = screenHeight;
			screenHeight = screenWidth;
			screenWidth = temp;
		}

		return new int[] { screenWidth, screenHeight };
	}

	@Override
	public void onClick(View v) {
		int num = 0;
		switch (v.getId()) {
		case R.id.item_real_tv1:
			num = 0;
			break;
		case R.id.item_real_tv2:
			num = 1;
			break;
		case R.id.item_real_tv3:
			num = 2;
			break;
		case R.id.item_real_tv4:
			num = 3;
			break;
		default:
			// Any other id falls back to the first type.
			num = 0;
			break;
		}
		YearViewHolder holder = (YearViewHolder) v.getTag();
		if (holder != null) {
			Intent mIntent = new Intent(context2,RealQuestionIndexActivity.class);
			RealQuestionYearModel item = getItem(holder.position);
			List<RealQuestionTypeModel> qList = item.getQuestionTypeList();
			// A null or empty type list, or a null entry at the index, leaves the tap without
			// effect.
			if(null!=qList&&qList.size()>=1){
				RealQuestionTypeModel temp = qList.get(num);
				if(temp == null){
				}else{
					RealQuestionTypeModel mSeletedType= item.getQuestionTypeList().get(num);
					
					mIntent.putExtra(".SELETED_TYPE", mSeletedType);
					mIntent.putExtra(".GET_REAL_QUESTION_YEAR_MODEL", item);
					// Both the chosen type and the whole year model are sent, with enter type 3.
					mIntent.putExtra(".ENTER_TYPE", 3);
					context2.startActivity(mIntent);
				}
			}
			
		}
	}

	public synchronized void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
