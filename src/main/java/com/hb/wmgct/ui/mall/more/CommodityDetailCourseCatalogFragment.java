/*
 * Shows a product's course catalogue in an expandable list that grows to fit its content, with a
 * shared empty/error panel for failed or empty results. On view creation it binds views, hides the
 * status panel and, given a non-empty commodity id, requests the catalogue through StoreApi with
 * the fragment's networkHandler. Replies arrive in onMessageResult by message code: 1028 fills the
 * list, and 1032 attaches a course's courseware to its matching group and expands it. The
 * commodity id must be set before the view is created, because the request reads it only then.
 */
package com.hb.wmgct.ui.mall.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.store.GetCommodityDetailCourseWareListResultData;
import com.hb.wmgct.net.model.store.GetProduceCourseCatalogResultData;
import com.hb.wmgct.net.model.store.ProduceCourseCatalogModel;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.widget.CustomExpandableListView;

/**
 * 商品套餐 列表选项卡
 */
public class CommodityDetailCourseCatalogFragment extends BaseFragment implements View.OnClickListener {

    private CustomExpandableListView catalogList;
    private String commodityId;
    private LinearLayout containerLayout;
    /**
     * Package-visible and created only once a non-empty catalogue arrives; courseware results look
     * up groups in its data.
     */
    CourseCatalogAdapter catalogAdapter;
    private RelativeLayout emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;
    private ProgressBar loadingBar;

    private void setupList() {
        catalogList.setGroupIndicator(null);// 去掉默认带的箭头
        catalogList.setDivider(null);
        emptyView.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);

        catalogList.setOnGroupClickListener(new CourseGroupClickListener(this));
    }

    private void bindViews(View rootView) {
        containerLayout = (LinearLayout) rootView.findViewById(R.id.course_content_container);
        catalogList = (CustomExpandableListView) rootView.findViewById(R.id.commodity_detail_catalog_list);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_result_container);
        catalogList.setOnGroupClickListener(new CourseGroupClickListener(this));
        emptyIcon = (ImageView) rootView.findViewById(R.id.empty_result_icon);
        emptyText = (TextView) rootView.findViewById(R.id.empty_result_text);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.empty_result_loading);
    }

    private void handleCourseWareResult(ResultObject ro) {
        // 课件列表请求，设置到父目录下
        GetCommodityDetailCourseWareListResultData result = ResultObject.getData(ro, GetCommodityDetailCourseWareListResultData.class);
        if (result != null) {
            // 返回结果当前节所属父目录
            ProduceCourseCatalogModel subCatalogItem = new ProduceCourseCatalogModel();
            subCatalogItem.setCourseId(result.getCourseId());
            // indexOf finds the group only if the model's equals matches this probe, which carries
            // nothing but the course id; a result for a course not in the list is dropped.
            int postion = catalogAdapter.getData().indexOf(subCatalogItem);
            if (postion >= 0) {
                ProduceCourseCatalogModel courseItem = catalogAdapter.getData().get(postion);
                // The courseware list is stored on the group's model, and the list is refreshed
                // before the group is expanded so the expanded group shows its new children.
                courseItem.setCoursewareList(result.getCoursewareList());
                catalogAdapter.notifyDataSetChanged();
                catalogList.expandGroup(postion);
            }
        }
    }

    private void showCatalog(GetProduceCourseCatalogResultData result) {
        // A null result, a null package list and an empty package list all lead to the no-data
        // panel and hide the list.
        if (result == null || result.getCoursePackageList() == null || result.getCoursePackageList().size() == 0) {
            catalogList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(R.drawable.state_empty_no_data);
            emptyText.setText(getResources().getString(R.string.label_no_data));
            return;
        } else {
            catalogAdapter = new CourseCatalogAdapter(getActivity());
            // The adapter must be set before the height pass below, which sizes the list from its
            // children.
            catalogAdapter.setData(result.getCoursePackageList());
            catalogList.setAdapter(catalogAdapter);
            // 使listview适应项目高度，完整显示内容
            CustomExpandableListView.setListViewHeightBasedOnChildren(catalogList);
        }
    }

    private void loadCatalog() {
        String produceId = getCommodityId();
        // Without an id no request is sent, the status panel stays hidden and the list has no
        // adapter.
        if (produceId == null || produceId.equals("")) {
            return;
        }
        // 请求服务器数据
        lockLoadData();
        StoreApi.getCommodityDetailCourseCatalogList(networkHandler, produceId);
    }

    private void handleCatalogResult(ResultObject ro) {
        GetProduceCourseCatalogResultData result = ResultObject.getData(ro, GetProduceCourseCatalogResultData.class);
        showCatalog(result);
    }

    @Override
    protected void onMessageResult(int what, Object result) {
        // A null payload is ignored, leaving the screen as it was.
        if (result == null) {
            return;
        }
        switch (what) {
            case 1028:
                // Only head code 200 counts as success; for the catalogue any other code shows the
                // request-error panel.
                if (((ResultObject) result).getHead().getCode() == 200) {
                    handleCatalogResult(((ResultObject) result));
                } else {
                    catalogList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyIcon.setVisibility(View.VISIBLE);
                    emptyIcon.setImageResource(R.drawable.state_empty_error);
                    emptyText.setText(getResources().getString(R.string.label_request_error));
                }
                break;
            case 1032:
                // A courseware reply with a code other than 200 changes nothing on screen.
                if (((ResultObject) result).getHead().getCode() == 200) {
                    handleCourseWareResult(((ResultObject) result));
                }
                break;
            // Any other message code is treated as a failed request and shows the request-error
            // panel.
            default:
                catalogList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyIcon.setVisibility(View.VISIBLE);
                emptyIcon.setImageResource(R.drawable.state_empty_error);
                emptyText.setText(getResources().getString(R.string.label_request_error));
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
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound, then status views hidden, then the load started; the load relies on the
        // commodity id already being set.
        View rootView = inflater.inflate(R.layout.detail_more_catalog_fragment, null);
        bindViews(rootView);
        setupList();
        loadCatalog();
        return rootView;
    }

    @Override
    public void onSelectedFragment(boolean isBecauseCacheDestory) {

    }
}
