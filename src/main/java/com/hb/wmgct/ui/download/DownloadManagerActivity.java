/*
 * Download-management screen with two tabs: DownloadingFragment for unfinished coursewares and
 * HaveDownloadedFragment for finished ones, plus an edit mode whose bottom bar offers select-all
 * and delete. getCoursewareInfo counts the user's stored coursewares by state, and those counters
 * fill the header totals and the bottom status line. The counters are recomputed whenever EventBus
 * posts either download tag while the activity is registered between onCreate and onDestroy.
 * currentTab and currentFragment decide which fragment receives select-all and delete, and the
 * editing flag blocks tab switches. onCreate must find the views, wire them and count before init
 * shows the first tab.
 */
package com.hb.wmgct.ui.download;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.sqlite.dao.CoursewareDao;
import com.hb.wmgct.sqlite.model.DBDownloadCourseWare;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_RIGHT_BUTTON;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.StorageUtil;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 下载管理
 */
public class DownloadManagerActivity extends BaseFragmentActivity implements View.OnClickListener {
    private CustomTitleBar titleBar;
    private LinearLayout editBottomBar;
    private RelativeLayout normalBottomBar;
    private TextView selectAllText;
    private TextView deleteButton;
    private TextView totalCountText;
    private TextView diskSizeText;
    private RadioButton downloadingTab;
    private RadioButton downloadedTab;
    private TextView bottomStatusText;
    private TextView availableMemoryText;// 手机可用存储空间
    private View selectAllButton;// 全选按钮
    private View deselectAllButton;// 全不选按钮
    /**
     * The counters are only valid right after getCoursewareInfo, which resets and refills all of
     * them.
     */
    private int completedCount = 0;// 已完成的课件数量
    private long completedSize = 0;// 文件总大小
    private int pausedCount = 0;// 已暂停的数量
    private int downloadingCount = 0;// 下载中的数量
    private int failedCount = 0;// 下载失败的数量
    /**
     * While true, a tab click is reverted with a toast instead of switching fragments.
     */
    boolean editing = false;
    /**
     * Starts true; while true, the next tap on the select-all text selects everything, and then
     * the flag flips.
     */
    private boolean allSelected = true;// 全选标志
    private boolean deleteEnabled = false;
    DownloadingFragment downloadingFragment;
    HaveDownloadedFragment haveDownloadedFragment;
    private BaseFragment currentFragment = null;
    /**
     * 1 means the downloading tab and 2 the downloaded tab; showFragment casts the fragment
     * according to this value.
     */
    protected int currentTab = 1;

    @Override
    protected void onMessageResult(int what, Object obj) {

    }

    /**
     * 找到控件
     */
    public void findControl() {
        titleBar = (CustomTitleBar) findViewById(R.id.ct_title);
        editBottomBar = (LinearLayout) findViewById(R.id.ll_edit_layout);
        normalBottomBar = (RelativeLayout) findViewById(R.id.rl_normal_layout);
        selectAllText = (TextView) findViewById(R.id.select_all_btn);
        deleteButton = (TextView) findViewById(R.id.delete_btn);

        downloadingTab = (RadioButton) findViewById(R.id.rb_down_downloading);
        downloadedTab = (RadioButton) findViewById(R.id.rb_down_finish);
        totalCountText = (TextView) findViewById(R.id.children_count);
        diskSizeText = (TextView) findViewById(R.id.tv_disk_size);
        bottomStatusText = (TextView) findViewById(R.id.tv_down_status);
        availableMemoryText = (TextView) findViewById(R.id.tv_memory);
        selectAllButton = findViewById(R.id.img_select_all);
        deselectAllButton = findViewById(R.id.img_unslect_all);
    }

    /**
     * 获取课件个数,容量，下载状态等信息
     */
    public void getCoursewareInfo() {
        // Reset first so repeated calls from the event handlers recount from zero instead of
        // adding up.
        completedCount = 0;
        completedSize = 0;
        pausedCount = 0;
        failedCount = 0;
        downloadingCount = 0;
        List<DBDownloadCourseWare> coursewareList = CoursewareDao.getAllCoursewareListForUser();
        if (null != coursewareList && coursewareList.size() > 0) {
            for (DBDownloadCourseWare courseware : coursewareList) {
                int state = courseware.getDownloadState();
                // State 4 counts as completed and adds its size, 2 as paused, 3 as failed and 1 as
                // downloading; other states are ignored. For example, states 4 (size 100), 4 (size
                // 50), 2, 3 and 0 give completed 2, size 150, paused 1, failed 1, downloading 0.
                switch (state) {
                    case 4:
                        completedCount++;
                        completedSize += courseware.getCourseWareSize();
                        break;
                    case 2:
                        pausedCount++;
                        break;
                    case 3:
                        failedCount++;
                        break;
                    case 1:
                        downloadingCount++;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    public void init() {
        downloadingFragment = new DownloadingFragment();
        haveDownloadedFragment = new HaveDownloadedFragment();

        // The screen always opens outside edit mode on the downloading tab, which matches the
        // initial currentTab of 1 that showFragment relies on.
        refrenshUiWhenEditstateChanged(false);
        downloadingTab.setChecked(true);
        downloadedTab.setChecked(false);
        showFragment(downloadingFragment);
        totalCountText.setText(getString(R.string.download_total, completedCount));
        diskSizeText.setText(DateFormatUtil.formatDiskSize(completedSize));
        bottomStatusText.setText(getString(R.string.download_status, pausedCount, failedCount));
        availableMemoryText.setText(getString(R.string.download_phone_memory, StorageUtil.getPhoneAvailableMemory()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_btn:
                refreshUIBySelectAllState();
                break;
            // These two buttons always act on the downloading fragment, whichever tab is showing.
            case R.id.img_select_all:
                if (downloadingFragment != null) {
                    downloadingFragment.setAllState(true);
                }
                break;
            case R.id.img_unslect_all:
                if (downloadingFragment != null) {
                    downloadingFragment.setAllState(false);
                }
                break;
            // 正在下载
            case R.id.rb_down_downloading:
                if (null != currentFragment) {
                    if (currentFragment != downloadingFragment) {
                        // Re-checks the other radio button so the selection still matches the
                        // visible fragment; currentTab is left unchanged.
                        if (editing) { // 处于编辑状态时，不可切换
                            downloadingTab.setChecked(false);
                            downloadedTab.setChecked(true);
                            ToastUtil.showToast(DownloadManagerActivity.this, getString(R.string.toast_not_changable_in_editmode));
                            return;
                        }
                    }
                }
                // currentTab is set before showFragment because showFragment casts the fragment by
                // this value.
                currentTab = 1;
                refreshBottomUI(currentTab);
                showFragment(downloadingFragment);
                break;
            // 已下载完成
            case R.id.rb_down_finish:
                if (null != currentFragment) {
                    if (currentFragment != haveDownloadedFragment) {
                        if (editing) {// 处于编辑状态时，不可切换
                            downloadingTab.setChecked(true);
                            downloadedTab.setChecked(false);
                            ToastUtil.showToast(DownloadManagerActivity.this, getString(R.string.toast_not_changable_in_editmode));
                            return;
                        }
                    }
                }
                currentTab = 2;
                refreshBottomUI(currentTab);
                showFragment(haveDownloadedFragment);
                break;
            // 删除
            case R.id.delete_btn:
                // On the downloading tab the selection is deleted at once; on the downloaded tab a
                // confirmation dialog is shown first.
                if (currentTab == 1) {
                    downloadingFragment.deleteSelectCourseWareList();
                } else {
                    haveDownloadedFragment.showConfirmDeleteDialog();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_manage);
        findControl();
        setControl();
        getCoursewareInfo();
        init();
        // Registered last, after the views exist, so an event never meets unset fields;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subcriber(tag = ".DOWNLOAD_COURSEWARE_CHANGEDFILE")
    public void onEventDownloadCourseWareChangedFile(String message) {
        // Both tags trigger the same refresh: recount, then update the totals, disk size and
        // bottom status for the current tab.
        if (totalCountText != null) {
            getCoursewareInfo();
            totalCountText.setText(getString(R.string.download_total, completedCount));
            diskSizeText.setText(DateFormatUtil.formatDiskSize(completedSize));
            refreshBottomUI(currentTab);
        }
    }

    @Subcriber(tag = ".DOWNLOAD_COURSEWARE_FINISH")
    public void onEventDownloadCourseWareFinish(String message) {
        if (totalCountText != null) {
            getCoursewareInfo();
            totalCountText.setText(getString(R.string.download_total, completedCount));
            diskSizeText.setText(DateFormatUtil.formatDiskSize(completedSize));
            refreshBottomUI(currentTab);
        }
    }

    /**
     * 刷新单击编辑的时的UI
     * @param isEditMode ture：标记处于编辑状态；false：表示不处于编辑状态
     */
    public void refrenshUiWhenEditstateChanged(boolean isEditMode) {
        // Edit mode swaps the title's right text to done, hides the back button and replaces the
        // normal bottom bar with the edit bar; leaving edit mode reverses each step.
        if (isEditMode) {
            titleBar.setRightButtonText("完成");
            titleBar.getLeftView().setVisibility(View.INVISIBLE);
            editBottomBar.setVisibility(View.VISIBLE);
            normalBottomBar.setVisibility(View.GONE);
        } else {
            titleBar.setRightButtonText("编辑");
            titleBar.getLeftView().setVisibility(View.VISIBLE);
            editBottomBar.setVisibility(View.GONE);
            normalBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新底部信息UI
     * @param tabState 切换到当前的TAB
     */
    public void refreshBottomUI(int tabState) {
        // Both selection buttons are hidden first and shown again only on tab 1 when there is
        // something paused or failed; for example, paused 0 and failed 2 shows them.
        selectAllButton.setVisibility(View.INVISIBLE);
        deselectAllButton.setVisibility(View.INVISIBLE);
        if (tabState == 1) {
            bottomStatusText.setText(getString(R.string.download_status, pausedCount, failedCount));
            bottomStatusText.setTextColor(getResources().getColor(R.color.download_down_status_downloading_color));
            if ((pausedCount + failedCount) > 0) {
                selectAllButton.setVisibility(View.VISIBLE);
                deselectAllButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The downloaded tab shows fixed text in its own color instead of counts.
            bottomStatusText.setText(getString(R.string.download_status_down_finish));
            bottomStatusText.setTextColor(getResources().getColor(R.color.download_down_status_finish_color));
        }
    }

    /**
     * 刷新编辑完成后面底部UI界面
     * @param isDataExist true 表示整个Fragment的列表中存在数据，false反之
     */
    public void refreshBottomUIByDatas(boolean isDataExist) {
        // The status text is hidden while the current fragment's list is empty.
        if (isDataExist) {
            bottomStatusText.setVisibility(View.VISIBLE);
        } else {
            bottomStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * 按照全选状态刷新整个Fragment中的数据
     */
    public void refreshUIBySelectAllState() {
        // Toggles between selecting and clearing all rows of the current tab, enabling delete
        // together with selection; starting from true, one tap selects all and turns the text to
        // cancel, a second tap clears them.
        if (allSelected) {
            allSelected = false;
            deleteEnabled = true;
            deleteButton.setBackgroundColor(getResources().getColor(R.color.button_red_background_normal_normal));
            selectAllText.setText("取消全选");
            if (currentTab == 1) {
                downloadingFragment.onSelectAll(true);
            } else {
                haveDownloadedFragment.onSelectAll(true);
            }
        } else {
            allSelected = true;
            deleteEnabled = false;
            deleteButton.setBackgroundColor(getResources().getColor(R.color.button_unable_color));
            selectAllText.setText("全选");
            if (currentTab == 1) {
                downloadingFragment.onSelectAll(false);
            } else {
                haveDownloadedFragment.onSelectAll(false);
            }
        }
    }

    /**
     * 设置控件点击响应
     */
    public void setControl() {
        titleBar.setCenterText(getString(R.string.download_manage));
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setRightButtonStyle(STYLES_RIGHT_BUTTON.TYPE_TEXT);
        titleBar.setRightButtonText(getString(R.string.edit));
        titleBar.setOnTitleClickListener(new ManagerTitleClickListener(this));
        selectAllText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        downloadingTab.setOnClickListener(this);
        downloadedTab.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deselectAllButton.setOnClickListener(this);
    }

    /*
     * 设置删除按钮可用
     */
    public void setDeleteAble() {
        // Enables delete by recoloring the button and setting the flag; setDeleteUnAble reverses
        // both.
        deleteButton.setBackgroundColor(getResources().getColor(R.color.button_red_background_normal_normal));
        deleteEnabled = true;
    }

    /**
     * 设置删除按钮不可用
     */
    public void setDeleteUnAble() {
        deleteButton.setBackgroundColor(getResources().getColor(R.color.button_unable_color));
        deleteEnabled = false;
    }

    /**
     * 显示并切换Fragment
     * @param coursewareFragment :Fragment对象
     */
    public void showFragment(BaseFragment coursewareFragment) {
        // A fragment is added the first time it is shown, hiding the current one if any; later
        // switches only hide and show, and reselecting the visible fragment commits nothing.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        if (!coursewareFragment.isAdded()) {
            if (currentFragment == null) {
                fragmentTransaction.add(R.id.fragment_container, coursewareFragment);
            } else {
                fragmentTransaction.hide(currentFragment).add(R.id.fragment_container, coursewareFragment);
            }
            fragmentTransaction.commit();
        } else if (coursewareFragment != currentFragment) {
            fragmentTransaction.hide(currentFragment).show(coursewareFragment);
            fragmentTransaction.commit();
        }
        currentFragment = coursewareFragment;
        // The cast follows currentTab, so callers must set currentTab to match the fragment passed
        // in, and the fragment's adapter must already hold a list.
        if (currentTab == 1) {
            DownloadingFragment coursewareFragment2 = (DownloadingFragment) coursewareFragment;
            List<DBDownloadCourse> list = coursewareFragment2.getAdapter().getData();
            if (list.size() > 0) {
                refreshBottomUIByDatas(true);
            } else {
                refreshBottomUIByDatas(false);
            }
        } else if (currentTab == 2) {
            HaveDownloadedFragment coursewareFragment2 = (HaveDownloadedFragment) coursewareFragment;
            List<DBDownloadCourse> list = coursewareFragment2.getAdapter().getData();
            if (list.size() > 0) {
                refreshBottomUIByDatas(true);
            } else {
                refreshBottomUIByDatas(false);
            }
        }
        // The newly shown fragment is told it was selected, after the bottom bar has been updated
        // for its data.
        currentFragment.onSelectedFragment(true);
    }
}
