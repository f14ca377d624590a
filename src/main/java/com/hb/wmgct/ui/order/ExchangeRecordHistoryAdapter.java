/*
 * Backs the exchange-record history list, merging and paging the same way as
 * ExchangeRecordAdapter. New pages are appended or prepended without duplicates, and the page
 * counter starts at 1 and is reset by cleanData. getView binds each ExchangeRecordHistoryModel
 * into a recycled row, and row taps are accepted but do nothing.
 */
package com.hb.wmgct.ui.order;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.order.ExchangeRecordHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 封卷记录的历史列表数据适配器。
 */
public class ExchangeRecordHistoryAdapter extends ListDataAdapter<ExchangeRecordHistoryModel> implements View.OnClickListener{
	/** 当前获取的页码。 */
	private int pageNumber = 1;

	/**
	 * 新建封卷记录的历史列表数据适配器实例。
	 * @param context 用户界面上下文
	 */
	public ExchangeRecordHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<ExchangeRecordHistoryModel> data) {
		// The list is created lazily, because items can be null before the first page is added.
		if(null == this.items) {
			this.items = new ArrayList<ExchangeRecordHistoryModel>();
		}

		if(null != data) {
			for (ExchangeRecordHistoryModel fm : data) {
				// Duplicates are detected with equals through indexOf, so repeated pages leave the
				// list unchanged.
				if(this.items.indexOf(fm) < 0) {
					this.items.add(this.items.size(), fm);
				}
			}

			this.notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<ExchangeRecordHistoryModel> data) {
		if(null == this.items) {
			this.items = new ArrayList<ExchangeRecordHistoryModel>();
		}

		if(null != data) {
			// Iterating from the end and inserting at 0 keeps the incoming order. Data [A, B]
			// placed in front of [C] gives [A, B, C].
			for(int i = data.size() - 1;i >= 0;i--) {
				//为防止出错，加入此处的条目必须全是新条目。
				ExchangeRecordHistoryModel item = data.get(i);
				if(this.items.indexOf(item) < 0) {
					this.items.add(0, data.get(i));
				}
			}

			this.notifyDataSetChanged();
		}
	}

	/**
	 * 页码加1.
	 */
	public void addPageNumber(){
		this.setPageNumber(this.getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		// The counter is reset to 1 before the base class clears the rows.
		this.setPageNumber(1);
		super.cleanData();
	}

	/**
	 * 获取当前请求服务器的页码。
	 * @return 当前请求服务器的页码。
	 */
	public int getPageNumber(){
		return this.pageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangeRecordHistoryViewHolder holder = null;

		if(null == convertView) {
			convertView = this.inflater.inflate(R.layout.item_list_exchange_record_history, null);

			holder = new ExchangeRecordHistoryViewHolder();
			holder.itemNameView =  (TextView)convertView.findViewById(R.id.exchange_record_history_item_name);
			holder.countView = (TextView)convertView.findViewById(R.id.exchange_record_history_count);
			holder.createTimeView = (TextView)convertView.findViewById(R.id.exchange_record_history_createtime);
			holder.pointNameView = (TextView)convertView.findViewById(R.id.exchange_record_history_pointname);

			// The listener and holder are attached only when the row is inflated; recycled rows
			// reuse them.
			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		}
		else {
			holder = (ExchangeRecordHistoryViewHolder)convertView.getTag();
		}

		ExchangeRecordHistoryModel model = this.getItem(position);
		// A null item is bound as an empty model, so the getters below never run on null.
		if(null == model)
		{
			model = new ExchangeRecordHistoryModel();
		}

		// Refreshed on each bind because recycled rows change position.
		holder.position = position;
		// The item name is rendered with Html.fromHtml, so markup in it is shown as formatted
		// text.
		holder.itemNameView.setText(Html.fromHtml(model.getItemName()));
		holder.countView.setText(context.getResources().getString(R.string.exchange_record_history_count_view) + String.valueOf (model.getDeductionCount()));
		holder.createTimeView.setText(context.getResources().getString(R.string.exchange_record_history_createtime_view) + model.getCreateTime());
		List<String> strs = model.getPointName();
		// Only the first point name is shown. A null or empty list leaves just the label with
		// nothing appended.
		if(null != strs && strs.size() >= 1) {
			holder.pointNameView.setText(context.getResources().getString(R.string.exchange_pointName) + strs.get(0));
		}
		else {
			holder.pointNameView.setText("" + context.getResources().getString(R.string.exchange_pointName));
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if(null != obj) {
			if(obj instanceof ExchangeRecordHistoryViewHolder) {
				// 历史列表项点击时不做处理
			}
		}
	}

	/**
	 * 设置当前页码。
	 * @param pageNumber 当前页码。
	 */
	public synchronized void setPageNumber(int pageNumber){
		this.pageNumber = pageNumber;
	}

}
