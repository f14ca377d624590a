/*
 * Backs a paged list of exchange-record packages. Callers append or prepend pages through
 * addDataToFooter and addDataToHeader, which skip entries already present. pageNumber tracks which
 * server page to request next, starts at 1 and is reset by cleanData. getView binds each
 * ExchangeRecordModel into a recycled row whose ExchangeRecordViewHolder keeps the row position,
 * and onClick uses that position to open ExchangeRecordHistoryActivity with the tapped package's
 * id.
 */
package com.hb.wmgct.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.order.ExchangeRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 封卷记录的封卷套餐列表项对应的数据适配器。
 */
public class ExchangeRecordAdapter extends ListDataAdapter<ExchangeRecordModel> implements View.OnClickListener {

	/** 当前获取的页码。 */
	private int                                 pageNumber = 1;

	/**
	 * 新建封卷记录的券列表项数据适配器实例。
	 * @param context 用户界面上下文对象。
	 */
	public ExchangeRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<ExchangeRecordModel> data) {
		// items can still be null before the first page arrives, so the list is created lazily;
		// both add methods rely on this.
		if(null == this.items) {
			this.items = new ArrayList<ExchangeRecordModel>();
		}

		if(null != data) {
			for (ExchangeRecordModel fm : data) {
				// indexOf compares with equals, so a model already in the list is skipped and a
				// page fetched twice adds nothing.
				if(this.items.indexOf(fm) < 0) {
					this.items.add(this.items.size(), fm);
				}
			}

			// The redraw happens only for non-null data. A null page leaves the list untouched,
			// but an empty page still triggers a redraw.
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<ExchangeRecordModel> data) {
		if(null == this.items) {
			this.items = new ArrayList<ExchangeRecordModel>();
		}

		if(null != data) {
			// Walking backwards while inserting at index 0 keeps the page's own order. With items
			// [C] and data [A, B], i=1 gives [B, C] and i=0 gives [A, B, C].
			for(int i = data.size() - 1;i >= 0;i--) {
				//为防止出错，加入此处的条目必须全是新条目。
				ExchangeRecordModel item = data.get(i);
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
		// Only advances the counter, for example from 1 to 2; no request is made here.
		this.setPageNumber(this.getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		// The page counter goes back to 1 before the base class clears its data, so the next load
		// starts from the first page.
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
		ExchangeRecordViewHolder holder = null;

		if(null == convertView) {
			convertView = this.inflater.inflate(R.layout.item_list_exchange_record, null);

			holder = new ExchangeRecordViewHolder();
			holder.typeView = (TextView)convertView.findViewById(R.id.exchange_record_type);
			holder.validDateView =  (TextView)convertView.findViewById(R.id.exchange_record_validdate);
			holder.picView = (ImageView)convertView.findViewById(R.id.exchange_record_userpic);
			holder.totalCountView = (TextView)convertView.findViewById(R.id.exchange_record_count);
			holder.detailView = (TextView)convertView.findViewById(R.id.exchange_record_detail);
			holder.exchangedCountView = (TextView)convertView.findViewById(R.id.exchange_record_exchanged_count);

			// The listener and holder are attached once per inflated row. Recycled rows keep both,
			// so onClick always finds the holder through getTag.
			convertView.setOnClickListener(this);
			convertView.setTag(holder);
		}
		else {
			holder = (ExchangeRecordViewHolder)convertView.getTag();
		}

		ExchangeRecordModel model = this.getItem(position);
		// A missing item is replaced by an empty model so the binding below never dereferences
		// null.
		if(null == model)
		{
			model = new ExchangeRecordModel();
		}

		// This is set on every bind, not only on inflate, because a recycled row may now show
		// another position; onClick reads this value.
		holder.position = position;
		holder.validDateView.setText(context.getString(R.string.validDate)+"："+ model.getValidDate());
		ImageLoader2.displayImage(model.getExchangePackagePicPath(), holder.picView, R.drawable.product_default);

		// Types 1 and 2 append the unit to the labels as "(U):" for a unit U. Any other type
		// clears it, so the labels get no suffix.
		String unit = "("+model.getTypeUnit()+"):";
		switch (model.getExchangePackageType()){
			case 1:
				holder.typeView.setText(context.getString(R.string.the_package));
				break;
			case 2:
				holder.typeView.setText(context.getString(R.string.take_meal_package));
				break;
			default:
				unit = "";
				holder.typeView.setText(context.getString(R.string.order2)+"类型");
				break;
		}
		String count = String.valueOf(model.getAllExchangeCount());
		// A total of -1 is shown as the infinity hint text; a total of 5 is shown as "5".
		if(count.equals("-1")){
			count = context.getResources().getString(R.string.edit_text_hint_infinity_unit);
		}
		holder.totalCountView.setText(context.getString(R.string.exchange_record_total_count)+unit+count);
		holder.detailView.setText(context.getString(R.string.exchange_record_detail)+unit);
		holder.exchangedCountView.setText(String.valueOf(model.getExchangedCount()));
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a holder react. The stored position selects the model, and a null
		// item opens nothing.
		Object obj = v.getTag();
		if(null != obj) {
			if(obj instanceof ExchangeRecordViewHolder) {
				int position = ((ExchangeRecordViewHolder)obj).position;
				ExchangeRecordModel model = null;
				model = this.getItem(position);
				if(null != model) {
					Intent intent = new Intent(this.context, ExchangeRecordHistoryActivity.class);
					intent.putExtra(ExchangeRecordHistoryActivity.EXCHANGE_RECORD_ID, model.getExchangePackageId());
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * 设置当前页码。
	 * @param pageNumber 当前页码。
	 */
	public synchronized void setPageNumber(int pageNumber){
		// The setter is synchronized, but getPageNumber reads the field without locking.
		this.pageNumber = pageNumber;
	}

}
