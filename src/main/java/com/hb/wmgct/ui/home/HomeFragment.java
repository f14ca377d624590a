/*
 * Builds the home tab: a list with two header views, an auto-scrolling activity carousel and an
 * entry view, followed by home products from HomeProduceAdapter. Requests are sent with the
 * inherited networkHandler, and their results come back through onMessageResult, which dispatches
 * on the request code to handlers that store data in AppConfig or the adapter and refresh the
 * views. Each time the tab is selected, onSelectedFragment loads whatever is still missing, and it
 * stops the carousel when the tab is hidden. EventBus subscribers react to login state changes and
 * finished self-tests, and onSelectedFragment and onLoginStateChange do nothing until the
 * inherited loaded flag is set.
 */
package com.hb.wmgct.ui.home;

import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.StoreApi;
import com.hb.wmgct.net.interfaces.StudyPlanApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.AccountLoginResultData;
import com.hb.wmgct.net.model.basicdata.ActivityModel;
import com.hb.wmgct.net.model.basicdata.GetActivityListResultData;
import com.hb.wmgct.net.model.store.GetHomeProduceResultData;
import com.hb.wmgct.net.model.studyplan.GetStudyPlanResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.GalleryItem;
import com.hb.wmgct.ui.widget.HorizontalDisplayView;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * <pre>
 * Description:  首页主模块
 * </pre>
 */
public class HomeFragment extends BaseFragment {
    private CustomTitleBar titleBar; // 标题栏
    private ListView listView;  // 产品列表
    private HorizontalDisplayView headerDisplay; // 顶部活动轮播控件
    /**
     * Filled only by onActivityListResult; while it is null or empty, the carousel still needs
     * loading and shows the placeholder.
     */
    List<ActivityModel> activityList;
    private HomeMiddleView middleView;// 首页中间的入口视图
    private HomeProduceAdapter adapter; //首页主显示的adapter
    
    @Override
    protected void onMessageResult(int what, Object msg) {
       // A null result is dropped before the cast, so each handler can rely on receiving a
       // ResultObject.
       if (msg == null) {
           return;
       }
       switch (what) {
       case 1025: // 首页产品
           onHomeProduceResult((ResultObject) msg);
           break;
       case 517: // 活动列表
           onActivityListResult((ResultObject) msg);
           break;
       case 264: // 用户信息
          onLoginResult((ResultObject) msg);
          break;
       case 1793: // 学习计划
           onStudyPlanResult((ResultObject) msg);
           break;
       default:
           break;
       }
    }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy. Events can arrive before the
        // view exists, so onLoginStateChange checks loaded.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        findViews(view);
        initViewsAndData();
        // loaded must be true before this call, because onSelectedFragment ignores everything
        // until it is set. The first load on display depends on this order.
        loaded = true;
        onSelectedFragment(true);
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSelectedFragment(boolean isSelected) {
        if (loaded) {
            if (isSelected) {// 表示显示了该Fragment，要做初始化加载。
                // 已经登录且学习计划没有获得
                String todayDate = AppConfig.getInstance().getStudyPlan().getTodayDate();
                // The study plan is requested only for a logged-in user whose selfTestingState is
                // 2 and whose stored plan has no todayDate yet. Once a stored plan carries a
                // todayDate, later selections skip this request.
                if (AppConfig.getInstance().isUserLogin()
                        && (todayDate == null || "".equals(todayDate))
                        && AppConfig.getInstance().getCurrentUser().getSelfTestingState() == 2) {
                    StudyPlanApi.getStudyPlanState(this.networkHandler);// 加载初始数据 学习计划	
                }
                
                if (headerDisplay != null) {
                    ViewGroup.LayoutParams params = headerDisplay.getLayoutParams();
                    if (params != null) {
                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        // Worked example: on a 1080x1920 screen the shorter side is 1080, so the
                        // height is (int)(1080 * 170/360.0) = 510. Using 360.0 keeps the division
                        // in floating point, whereas 170/360 in integers would give 0.
                        int w = (display.getWidth() < display.getHeight()) 
                            ? display.getWidth() : display.getHeight();   
                        params.height = (int) (w * (170 / 360.0));// 高度为屏幕短边的170/360
                        headerDisplay.setLayoutParams(params);
                    } else {
                        // The 500x500 size is only a starting point; both values are overwritten
                        // below from the shorter screen side.
                        AbsListView.LayoutParams newParams = new android.widget.AbsListView.LayoutParams(500, 500);
                        Display display = getActivity().getWindowManager().getDefaultDisplay();
                        int w = (display.getWidth() < display.getHeight()) 
                            ? display.getWidth() : display.getHeight();   
                        newParams.height = (int) (w * (170 / 360.0));// 高度为屏幕短边的170/360
                        newParams.width = w;
                        headerDisplay.setLayoutParams(newParams);
                    }
                    headerDisplay.startAutoFling();
                }
                
                // Activities and products are requested only while none are held, so switching
                // tabs back and forth does not repeat these calls.
                if (activityList == null || activityList.size() == 0) {
                    BasicDataApi.getActivityList(this.networkHandler,
                            1);// 活动信息
                }
                
                // The entry view is refreshed on every selection, whether or not any request is
                // sent.
                middleView.updateView();
                if (adapter.getCount() == 0) {
                    // 获取首页产品列表
                    StoreApi.getHomeProduce(networkHandler);
                }
            } else {
                if (headerDisplay != null) {
                    // 表示另一个Fragment显示了，停止图片轮播。
                    headerDisplay.stopAutoFling();
                }
            }
        }
    } 
    
    /**
     * @Description 逻辑函数：获取活动模块
     * @param resultObj
     * @return void
     */
    private void onActivityListResult(ResultObject resultObj) {
        // Only code 200 is handled; any other code leaves the carousel as it was.
        if (resultObj.getHead().getCode() == 200) {
            GetActivityListResultData data = ResultObject
                    .getData(resultObj, GetActivityListResultData.class);
            if (data != null) {
                List<GalleryItem> gallertyItemList = new ArrayList<GalleryItem>();
                
                if (data != null && data.getActivityList() != null) {
                    activityList = data.getActivityList();
                    
                    int size = activityList.size();
                    
                    // Position 0 always holds the placeholder drawable, and activity i follows
                    // with id i + 1; for example, three activities give four items with ids "0" to
                    // "3".
                    gallertyItemList.add(new GalleryItem(String.valueOf(0), "",
                            getResources().getDrawable(R.drawable.default_viewpage)));// 处理在刚开始加载时显示默认过度图标
                    
                    for (int i = 0; i < size; i++) {
                        gallertyItemList.add(new GalleryItem(String.valueOf(i + 1), "", activityList.get(i)
                                .getResUrl()));
                    }
                } 
                // refreshHeaderBanner runs first and may set a one-item placeholder list, but
                // setData on the next line replaces it with the list built here, which is empty
                // when getActivityList returned null.
                refreshHeaderBanner(); 
                headerDisplay.setData(gallertyItemList);
                headerDisplay.startAutoFling();
            }
        } 
    }
    
    private void refreshHeaderBanner() {
        // When activities are present, the view's background is cleared. Otherwise the carousel
        // gets a single placeholder item, which is also what initViewsAndData shows on first
        // display.
        if (activityList != null && activityList.size() != 0) {
            headerDisplay.setBackgroundDrawable(null);
        } else {
            List<GalleryItem> gallertyItemList = new ArrayList<GalleryItem>();
            gallertyItemList.add(new GalleryItem(String.valueOf(0), "",
                    getResources().getDrawable(R.drawable.default_viewpage)));// 处理在刚开始加载时显示默认过度图标    
            headerDisplay.setData(gallertyItemList);
        }
    }
    
    /**
     * @Description 逻辑函数：获取学习计划
     * @param responseObj
     * @return void
     */
    private void onStudyPlanResult(ResultObject responseObj) {
        if (responseObj.getHead().getCode() == 200) {
            GetStudyPlanResultData data = ResultObject
                    .getData(responseObj, GetStudyPlanResultData.class);
            if (data != null) {
                // onSelectedFragment checks this stored plan through getTodayDate, so while its
                // todayDate is non-empty, selecting the tab no longer requests a plan.
                AppConfig.getInstance().setStudyPlan(data);
                AppConfig.getInstance().getCurrentUser().getSelfTestingState();
                middleView.updateView();
            }
        }
    }
    
    /**
     * @Description 逻辑函数：登录
     * @param responseObj
     * @return void
     */
    private void onLoginResult(ResultObject responseObj) {
        if (responseObj.getHead().getCode() == 200) {
            AccountLoginResultData data = ResultObject
                    .getData(responseObj, AccountLoginResultData.class);
            if (data != null) {
                // Only selfTestingState is copied from the returned user info into the current
                // user. A study plan request then follows with no check on that state.
                AppConfig.getInstance().getCurrentUser()
                    .setSelfTestingState(data.getUserInfo().getSelfTestingState());
                
                middleView.updateView();
                StudyPlanApi.getStudyPlanState(networkHandler);
            }
        } 
    }
    
    
    /**
     * @Description 逻辑函数：获取首页产品
     * @param responseObj
     * @return void
     */
    private void onHomeProduceResult(ResultObject responseObj) {
        if (responseObj.getHead().getCode() == 200) {
            GetHomeProduceResultData data = ResultObject
                    .getData(responseObj, GetHomeProduceResultData.class);
            if (data != null) {
                // A successful result replaces the adapter contents, while a non-200 code shows
                // the server message as a toast instead.
                adapter.setListData(data);
            }
        } else {
            ToastUtil.showToast(this.getActivity(), responseObj.getHead().getMessage());
        }
    }
        
    /**
     * @Description 初始化控件
     * @param view
     * @return void
     */
    private void findViews(View view) {
        titleBar = (CustomTitleBar) view.findViewById(R.id.titleBar);
        listView = (ListView) view.findViewById(R.id.listView);
        // Both headers are created in code and added in this order, so the carousel sits above the
        // entry view and both scroll with the product list.
        headerDisplay = new HorizontalDisplayView(getActivity());
        listView.addHeaderView(headerDisplay);
        middleView = new HomeMiddleView(getActivity());
        listView.addHeaderView(middleView);
    }
    
    /**
     * @Description 初始化控件及加载初始数据
     * @return void
     */
    private void initViewsAndData() {
        titleBar.setCenterText(getString(R.string.tabbar_title_home));
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_TEXT);
        titleBar.setLeftButtonText("");
        listView.setIsFooterRefresh(false);
        headerDisplay.setOnItemClickListener(new HomeFragmentItemClickListener(this));
        refreshHeaderBanner();
        adapter = new HomeProduceAdapter(getActivity());
        listView.setAdapter(adapter);
        // Products are requested here once for each view creation; onSelectedFragment and
        // onLoginStateChange request them again only while the adapter is still empty.
        StoreApi.getHomeProduce(networkHandler);
    }
 
    /**
     * @Description 监听登录状态改变事件
     * @param stateString
     * @return void
     */
    @Subcriber(tag = ".LOGIN_STATE")
    private void onLoginStateChange(String stateString) {
       if(loaded) {
          // State 1 either requests the study plan when selfTestingState is 2, in which case
          // onStudyPlanResult updates the entry view, or updates that view directly, and it
          // reloads products if none are shown. State 2 only refreshes the entry view. Other
          // numbers do nothing, and a non-numeric string makes Integer.valueOf throw
          // NumberFormatException.
          switch(Integer.valueOf(stateString)) {
             case 1:{
                 if (AppConfig.getInstance().getCurrentUser().getSelfTestingState() == 2) {
                     StudyPlanApi.getStudyPlanState(this.networkHandler);
                 } else {
                     middleView.updateView();
                 }
                 
                 if (adapter.getCount() == 0) {
                     StoreApi.getHomeProduce(networkHandler);
                 }
                break;
             }
             case 2:{
                 middleView.updateView();
                 break;
             }
          }
       }
    }

    /**
     * @Description 监听测试完成消息事件
     * @param msg
     * @return void
     */
    @Subcriber(tag = ".SUBMIT_TEST_PAPER_SUCCESS")
    private void onFinishTest(Object msg) {
        // Unlike onLoginStateChange, this handler does not check loaded. The user-info
        // request is sent with empty strings for all three arguments.
        AccountApi.getUserInfo(this.networkHandler, "", "", "");
    }
}
