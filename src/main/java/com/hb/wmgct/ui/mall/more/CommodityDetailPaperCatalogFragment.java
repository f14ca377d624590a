/*
 * Shows a commodity's paper catalog as an expandable list, with paper packages as groups and their
 * papers as children. onCreateView binds the views and then asks StoreApi for the catalog, so
 * setCommodityId must be called before the view is created or no request is sent. The reply comes
 * back through onMessageResult. A head code of 200 builds a PaperCatalogAdapter and stretches the
 * list to its full content height. Any other code, or an unexpected message, swaps the list for
 * the empty view with an error icon and text.
 */
package com.hb.wmgct.ui.mall.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.store.GetProductDeatilPaperCatalogResultData;
import com.hb.wmgct.net.model.store.ProductPaperCatalogModel;
import com.hb.wmgct.net.model.store.ProductPaperCatalogPackageModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品套餐 试卷目录选项卡：按试卷包分组列出试卷（1029）。
 */
public class CommodityDetailPaperCatalogFragment extends BaseFragment {

	private CustomExpandableListView catalogList;
	/**
	 * Read only by loadCatalog when the view is created; changing it afterwards does not reload
	 * the catalog.
	 */
	private String commodityId;
	private RelativeLayout emptyView;
	private ImageView emptyIcon;
	private TextView emptyText;
	private ProgressBar loadingBar;

	private void bindViews(View rootView) {
		catalogList = (CustomExpandableListView) rootView.findViewById(R.id.commodity_detail_catalog_list);
		emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_result_container);
		emptyIcon = (ImageView) rootView.findViewById(R.id.empty_result_icon);
		emptyText = (TextView) rootView.findViewById(R.id.empty_result_text);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.empty_result_loading);
		// The default group indicator is removed because each group row draws its own arrow in
		// getGroupView.
		catalogList.setGroupIndicator(null);
		catalogList.setDivider(null);
		catalogList.setOnGroupClickListener(new CommodityDetailGroupClickListener(this));
		// Both start hidden, and nothing in this class ever makes loadingBar visible again.
		emptyView.setVisibility(View.GONE);
		loadingBar.setVisibility(View.GONE);
	}

	private void loadCatalog() {
		String produceId = getCommodityId();
		// A null or empty id sends no request, so the list stays as inflated and the empty view
		// stays hidden.
		if (produceId == null || produceId.equals("")) {
			return;
		}
		lockLoadData();
		StoreApi.getCommodityDetailPaperCatalogList(networkHandler, produceId);
	}

	/**
	 * Hides the list and fills the shared empty view; only the icon and text change between the
	 * no-data and error cases.
	 */
	private void showEmpty(int iconRes, int textRes) {
		catalogList.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyIcon.setVisibility(View.VISIBLE);
		emptyIcon.setImageResource(iconRes);
		emptyText.setText(getResources().getString(textRes));
	}

	private void showCatalog(GetProductDeatilPaperCatalogResultData result) {
		// A successful reply with no packages counts as empty, so it shows the no-data state
		// rather than an error.
		if (result == null || result.getPaperPackageList().size() == 0) {
			showEmpty(R.drawable.state_empty_no_data, R.string.label_no_data);
			return;
		}
		catalogList.setVisibility(View.VISIBLE);
		// A new adapter is built on every successful reply, so a repeated reply replaces all rows
		// instead of appending to them.
		catalogList.setAdapter(new PaperCatalogAdapter(getActivity(), result.getPaperPackageList()));
		// 使listview适应项目高度，完整显示内容
		CustomExpandableListView.setListViewHeightBasedOnChildren(catalogList);
	}

	@Override
	protected void onMessageResult(int what, Object result) {
		// A null result is dropped without changing the screen.
		if (result == null) {
			return;
		}
		switch (what) {
			case 1029:
				// Only a head code of exactly 200 counts as success; for example, a 500 reply
				// shows the request-error state.
				if (((ResultObject) result).getHead().getCode() == 200) {
					showCatalog(ResultObject.getData((ResultObject) result, GetProductDeatilPaperCatalogResultData.class));
				} else {
					showEmpty(R.drawable.state_empty_error, R.string.label_request_error);
				}
				break;
			// Any message other than 1029 is treated as a failed request and shows the error
			// state.
			default:
				showEmpty(R.drawable.state_empty_error, R.string.label_request_error);
				break;
		}
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.detail_more_catalog_fragment, null);
		// The views must be bound before loadCatalog runs, because the reply handlers write
		// straight into these fields.
		bindViews(rootView);
		loadCatalog();
		return rootView;
	}

	@Override
	public void onSelectedFragment(boolean isBecauseCacheDestory) {
	}

	/**
	 * Groups are the paper packages, children their papers (index, name, score, question count).
	 */
	private static class PaperCatalogAdapter extends BaseExpandableListAdapter {
		private final Context context;
		private final List<ProductPaperCatalogPackageModel> packages;

		PaperCatalogAdapter(Context context, List<ProductPaperCatalogPackageModel> packages) {
			this.context = context;
			// Copies the list, so later changes to the caller's list do not change the rows the
			// adapter has already reported.
			this.packages = new ArrayList<ProductPaperCatalogPackageModel>(packages);
		}

		@Override
		public int getGroupCount() {
			return packages.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return packages.get(groupPosition).getPaperList().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return packages.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return packages.get(groupPosition).getPaperList().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// IDs are positions: group ids run 0, 1, 2..., and child ids restart at 0 in every
			// group.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// Group rows use no holder, so both views are looked up again on every bind; the null
			// checks allow layouts that lack them.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_group_catalog, null);
			}
			TextView title = (TextView) convertView.findViewById(R.id.group_title);
			if (title != null) {
				title.setText(packages.get(groupPosition).getPaperPackageName());
			}
			ImageView arrow = (ImageView) convertView.findViewById(R.id.group_arrow);
			if (arrow != null) {
				// The icon is set again on every bind because recycled rows keep whatever icon
				// they showed last.
				arrow.setImageResource(isExpanded ? R.drawable.group_zhankai : R.drawable.group_shouqi);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			PaperCatalogViewHolder vh;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_paper_catalog, null);
				vh = new PaperCatalogViewHolder();
				vh.indexText = (TextView) convertView.findViewById(R.id.indexText);
				vh.nameText = (TextView) convertView.findViewById(R.id.nameText);
				vh.scoreText = (TextView) convertView.findViewById(R.id.scoreText);
				vh.questionCountText = (TextView) convertView.findViewById(R.id.questionCountText);
				convertView.setTag(vh);
			} else {
				vh = (PaperCatalogViewHolder) convertView.getTag();
			}
			ProductPaperCatalogModel paper = packages.get(groupPosition).getPaperList().get(childPosition);
			vh.position = childPosition;
			// The shown index is 1-based: position 0 shows "1".
			vh.indexText.setText(String.valueOf(childPosition + 1));
			vh.nameText.setText(paper.getPaperName());
			// Builds "label:  score分"; for example, a score of 100 shows the paper_score text
			// followed by ":  100分".
			vh.scoreText.setText(context.getResources().getString(R.string.paper_score) + ":  "
					+ String.valueOf(paper.getPaperScore()) + "分");
			vh.questionCountText.setText(context.getResources().getString(R.string.question_count)
					+ ":  " + String.valueOf(paper.getQuestionCount()) + "道");
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Papers cannot be selected; the list only handles taps on groups.
			return false;
		}
	}
}
