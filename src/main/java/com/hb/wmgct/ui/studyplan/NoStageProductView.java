/*
 * A collapsible white card that shows one recommended product. Its title bar toggles a detail
 * section with an image, a title, a subtitle and an optional HTML remark, and tapping that section
 * opens the product's detail page. Callers construct the card and then call setValue. While no
 * product is stored, the card cannot be expanded.
 */
package com.hb.wmgct.ui.studyplan;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.ImageLoader2;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.ProductSkuModel;
import com.hb.wmgct.ui.mall.CommodityDetailActivity;

/**
 * 无阶段学习计划-考试阶段：推荐产品或非考试阶段：两个推荐产品
 */
public class NoStageProductView extends RelativeLayout implements android.view.View.OnClickListener {
	/**
	 * Null until setValue supplies a product. It guards expansion and provides the sku id for the
	 * detail page.
	 */
	private ProductSkuModel productSku;// 缓存商品对象
	private TextView expandButton;// 展开按钮
	private View detailLayout;// 详情布局
	private TextView subtitleView;// 提示主题
	private ImageView productImage;// 产品展示图
	private TextView productTitle;// 产品标题
	private TextView remarkView;// 备注
	
	public NoStageProductView(Context context, AttributeSet attrs, int styleId) {
		super(context, attrs, styleId);
		init(context);
	}
	
	public NoStageProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public NoStageProductView(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * All three constructors funnel here. The layout is inflated into this view itself, so the
	 * findViewById calls below search its children.
	 */
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.no_stage_product_view, this);
		setBackgroundColor(getResources().getColor(R.color.white));
		
		expandButton = (TextView)findViewById(R.id.stage_expand_title_text);
		detailLayout = findViewById(R.id.stage_task_container);
		subtitleView = (TextView)findViewById(R.id.stage_task_subtitle_text);
		productImage = (ImageView)findViewById(R.id.stage_task_product_image);
		productTitle = (TextView)findViewById(R.id.stage_task_product_text);
		remarkView = (TextView)findViewById(R.id.tv_remark);
		
		expandButton.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.stage_expand_title_text) {
			// The detail section's visibility is the only record of the expanded state.
			boolean expanded = detailLayout.getVisibility() == View.VISIBLE;
			if (expanded) {
				// Collapsing swaps in the closed arrow, with 15dp of padding converted to pixels
				// for the screen density.
				expandButton.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.expander_close_holo_light), null, null, null);
				expandButton.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 15));
				detailLayout.setVisibility(View.GONE);
			}
			else if (!expanded && productSku != null) {
				expandButton.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.expander_open_holo_light), null, null, null);
				expandButton.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 15));
				detailLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (id == R.id.stage_task_container) {
			Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
			// Sends the cached product's sku id under CommodityDetailActivity.COMMODITY_ID.
			intent.putExtra(CommodityDetailActivity.COMMODITY_ID, productSku.getProduceSkuId());
			getContext().startActivity(intent);
		}
	}
	
	
	public void setValue(ProductSkuModel productSku, String buttonText, String subtitleText, String infoText) {
		this.productSku = productSku;
		// The product is stored before this check, so a null argument still clears the cached
		// product while the views keep their earlier content.
		if (this.productSku == null || expandButton == null) {
			return;
		}
		
		expandButton.setText(buttonText);
		ImageLoader2.displayImage(productSku.getProduceSkuPicPath(), productImage, R.drawable.launcher_recomm_circle);
		subtitleView.setText(subtitleText);
		productTitle.setText(productSku.getProduceSkuTitle());
		// A null or empty info string leaves the remark's visibility unchanged. Otherwise the
		// string is parsed as HTML and the remark is shown.
		if (infoText != null && !"".equals(infoText)) {
			remarkView.setText(Html.fromHtml(infoText));
			remarkView.setVisibility(View.VISIBLE);
		}
	}
}
