/*
 * Shows one product SKU as a picture with a title, and opens that product's detail screen when
 * tapped. The host binds a ProductSkuModel through setValue. The click handler later reads the
 * same stored sku to build the detail intent, so taps before setValue do nothing.
 */
package com.hb.wmgct.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;

public class HomeProduceItemView extends RelativeLayout implements View.OnClickListener {
	
	ImageView image;
	private TextView title;
	private ProductSkuModel sku;

	@Override
	public void onClick(View v) {
		// No sku is bound until setValue runs, so an early tap is ignored.
		if (sku == null) {
			return;
		}
		
		Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
		intent.putExtra(CommodityDetailActivity.COMMODITY_ID, sku.getProduceSkuId());
		getContext().startActivity(intent);
	}
	
	public HomeProduceItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public HomeProduceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public HomeProduceItemView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.home_commodity_item_layout, this);
		
		image = (ImageView)findViewById(R.id.home_commodity_pic);
		title = (TextView)findViewById(R.id.home_commodity_title);
		
		this.setOnClickListener(this);
	}
	

	public ProductSkuModel getValue() {
		return sku;
	}
	
	/**
	 * Expects a non-null sku, since its getters are called without a check.
	 */
	public void setValue(ProductSkuModel sku) {
		this.sku = sku;
		
		// Resets the picture to a placeholder before the new image request, so a rebound view does
		// not keep showing the previous product's picture.
		image.setImageResource(R.drawable.default_bg_1);
		
		ImageLoader2.displayImage(sku.getProduceSkuPicPath(), image, R.drawable.default_bg_2);
		title.setText(sku.getProduceSkuTitle());
		
		// Before the first layout pass the measured width is still 0, so the height cannot be
		// derived yet and the work is handed to a runnable posted to the image's queue.
		if (image.getMeasuredWidth() == 0) {
			image.post(new HomeProduceItemResizeRunnable(this));
		}
		else {
			// keep the image at a 338:210 aspect ratio
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)image.getLayoutParams();
			int imageWidth = image.getMeasuredWidth();
			// Height follows width at 210/338, with the fraction dropped: a 500 px wide image gets
			// (int)(210*500/338) = 310 px.
			int newHeight = (int)(210f * imageWidth/338f);
			
			params.height = newHeight;
			image.setLayoutParams(params);
		}
	}
}
