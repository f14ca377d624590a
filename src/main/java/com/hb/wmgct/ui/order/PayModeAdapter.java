/*
 * List adapter for payment modes that merges new batches into its item list and counts which page
 * to request next. Whether a mode is already present is decided by indexOf, so PayModeModel
 * equality sets what counts as a duplicate. cleanData puts the page counter back to 1 before the
 * list is cleared. getView binds each row's name and drawable through a PayModeViewHolder stored
 * as the row's tag.
 */
package com.hb.wmgct.ui.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.order.PayModeModel;

import java.util.ArrayList;
import java.util.List;

public class PayModeAdapter extends ListDataAdapter<PayModeModel> {
	// 页码 锁
	private int pageNumber = 1;

	public PayModeAdapter(Context context) {
		super(context);
	}

	@Override
	public void addDataToFooter(List<PayModeModel> beans) {
		if (items == null) {
			items = new ArrayList<PayModeModel>();
		}

		if (beans != null) {
			for (PayModeModel bean : beans) {
				// Skips beans already in the list, including a second copy inside the same batch.
				if (items.indexOf(bean) < 0) {
					items.add(items.size(), bean);
				}
			}
			notifyDataSetChanged();
		}
	}

	public void addDataToHeader(List<PayModeModel> beans) {
		if (items == null) {
			items = new ArrayList<PayModeModel>();
		}

		if (beans != null) {
			// Walking backwards while inserting at index 0 keeps the batch's order ahead of the
			// old rows: [a,b] added to [c] gives [a,b,c].
			for (int i = beans.size() - 1; i >= 0; i--) {
				PayModeModel bean = beans.get(i);
				if (items.indexOf(bean) < 0) {
					items.add(0, bean);
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public void cleanData() {
		setPageNumber(1);
		super.cleanData();
	}

	public void addPageNumber() {
		setPageNumber(getPageNumber() + 1);

	}

	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * The setter is synchronized, but addPageNumber's read-then-set and getPageNumber run outside
	 * the lock.
	 */
	public synchronized void setPageNumber(int PageNumber) {
		this.pageNumber = PageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayModeViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pay_mode, null);

			holder = new PayModeViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.text_view);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_view);
			convertView.setTag(holder);
		} else {
			holder = (PayModeViewHolder) convertView.getTag();
		}

		PayModeModel item = getItem(position);
		if (item == null) {
			item = new PayModeModel();
		}
		holder.position = position;

		holder.nameView.setText(item.getPayName());
		holder.iconView.setImageDrawable(context.getResources().getDrawable(item.getPayImage()));
		return convertView;
	}

}
