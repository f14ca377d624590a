/*
 * Binds SKU records to list rows for the commodity detail screen, reusing row views through
 * SkuViewHolder and sizing each new row's thumbnail with a posted ThumbnailSizer. Tapping a row
 * opens a new CommodityDetailActivity for that SKU's id, which is found through the position
 * stored in the row's holder. A page counter starting at 1 is kept alongside the data; cleanData
 * resets it and addPageNumber advances it by one.
 */
package com.hb.wmgct.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.util.Logger;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品套餐列表对照类（商品详情用）
 * 
 */
public class ProductSkuAdapter extends ListDataAdapter<ProductSkuModel> implements View.OnClickListener, AbsListView.OnScrollListener {
	private int pageNumber = 1;

	public ProductSkuAdapter(Context context) {
		super(context);
	}

	/**
	 * Appends the given items in order and refreshes only when a list is given; a null list still
	 * creates an empty backing list but triggers no refresh.
	 */
	@Override
	public void addDataToFooter(List<ProductSkuModel> datas) {
		if (items == null) {
			items = new ArrayList<ProductSkuModel>();
		}
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				items.add(datas.get(i));
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public void addDataToHeader(List<ProductSkuModel> datas) {
		if (items == null) {
			items = new ArrayList<ProductSkuModel>();
		}
		if (datas != null) {
			// Replaces the backing list with the given one rather than copying it, so the caller's
			// list becomes the adapter's storage; the cast requires the caller to pass an
			// ArrayList.
			items = (ArrayList<ProductSkuModel>) datas;
			notifyDataSetChanged();
		}
	}

	public void addPageNumber() {
		setPageNumber(getPageNumber() + 1);
	}

	@Override
	public void cleanData() {
		// Resets paging to the first page before clearing, so the next load starts again at page
		// 1.
		setPageNumber(1);
		super.cleanData();
	}

	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkuViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_commodity_detail_sku_item, null);
			holder = new SkuViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.commodity_detail_sku_item_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.commodity_detail_sku_item_image);

			holder.freeContainer = (LinearLayout) convertView.findViewById(R.id.commodity_detail_sku_item_free_container);
			holder.freeText = (TextView) convertView.findViewById(R.id.commodity_detail_sku_item_free);

			holder.priceView = (TextView) convertView.findViewById(R.id.commodity_detail_sku_item_price);
			holder.originalPriceView = (TextView) convertView.findViewById(R.id.commodity_detail_sku_item_original_price);

			// The strike-through flag is set once per inflated row; reused rows keep it on their
			// paint.
			holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setOnClickListener(this);

			convertView.setTag(holder);
			convertView.post(new ThumbnailSizer(this, holder, convertView));
		} else {
			holder = (SkuViewHolder) convertView.getTag();
		}

		ProductSkuModel product = getItem(position);
		// Stored on every bind because a reused row may now show a different position; onClick
		// reads it back to find the item.
		holder.position = position;

		// A missing item is bound as a fresh empty model, so the calls below always have an object
		// to read from.
		if (product == null) {
			product = new ProductSkuModel();
		}
		holder.titleView.setText(product.getProduceSkuTitle());
		String freeContent = product.getFreeContent();
		if (freeContent != null && !"".equals(freeContent)) {
			holder.freeContainer.setVisibility(View.GONE);
			holder.freeText.setText(freeContent);
		} else {
			holder.freeContainer.setVisibility(View.GONE);
		}

		// The original-price line is the price label followed by getPrice formatted by
		// doubleTrans; the main price shows getProducePrice as plain concatenated text.
		String priceStr = context.getString(R.string.label_mall_commodity_list_price) + NumberFormatUtil.doubleTrans(product.getPrice());
		holder.originalPriceView.setText(priceStr);

		holder.priceView.setText("" + product.getProducePrice());

		ImageLoader2.displayImage(product.getProduceSkuPicPath(), holder.imageView, R.drawable.bg_image_normal);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		SkuViewHolder holder = (SkuViewHolder) v.getTag();
		if (holder != null) {
			Intent intent = new Intent(context, CommodityDetailActivity.class);
			ProductSkuModel p = getItem(holder.position);
			// The SKU id is passed as the COMMODITY_ID extra, so the new detail screen opens on
			// that SKU.
			intent.putExtra(CommodityDetailActivity.COMMODITY_ID, p.getProduceSkuId());
			context.startActivity(intent);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		Logger.e("test", "test");
	}

	public synchronized void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
}
