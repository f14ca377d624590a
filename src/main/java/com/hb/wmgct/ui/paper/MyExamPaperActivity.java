/*
 * Lists the user's exam papers page by page, with pull-down refresh, pull-up loading and a
 * drop-down menu of paper-type and progress choices. onCreate reads a progress value from the
 * intent, binds views, then setupViews requests the subject list and a page of papers. Replies
 * arrive in onMessageResult: message 518 carries subjects and leads to building the drop-down
 * menu, and 1285 carries a page of papers for the adapter. Every list request shares subjectIndex,
 * paperTypeIndex, keyword and pageSize, and the adapter keeps the page number. The activity is
 * registered with EventBus from onCreate to onDestroy, so a submit-answer event reloads page 1.
 */
package com.hb.wmgct.ui.paper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

import com.hb.common.android.view.widget.ListView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetSubjectListResultData;
import com.hb.wmgct.net.model.basicdata.SubjectModel;
import com.hb.wmgct.net.model.paper.GetExamPaperListResultData;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.widget.DropDownMenu;
import com.hb.wmgct.ui.widget.LoadDataEmptyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

/**
 * 我的试卷
 * 
 * 
 */
public class MyExamPaperActivity extends BaseFragmentActivity {

    /**
     * Number of papers asked for in every list request.
     */
    private final int pageSize = 10;
    private CustomTitleBar titleBar;
    ListView listView;
    private LoadDataEmptyView emptyView;
    DropDownMenu dropDownMenu;

    /**
     * One title per view in tabViews; initDropDownMenu adds the views in this same order.
     */
    String tabTitles[] = new String[] { "全部试卷", "学习进度" };
    private List<View> tabViews = new ArrayList<View>();

    // 试卷类型下拉菜单
    String paperTypeNames[] = new String[] { "不限", "自测卷", "综合模拟卷", "单科模拟卷" };
    /**
     * Filled from a 200 subject reply; subjectNames then gets one extra slot at index 0 for 不限, so
     * 3 subjects give 4 names.
     */
    private List<SubjectModel> subjects;
    private String subjectNames[] = null;
    CheckableTextAdapter paperTypeMenuAdapter;
    String progressNames[] = new String[] { "不限", "已学完", "未学完" };
    CheckableTextAdapter progressMenuAdapter;

    // 学习进度
    private int progressProportion = 0;

    /**
     * Passed unchanged as the subject filter in each list request; paperTypeIndex is used the same
     * way.
     */
    int subjectIndex = -1;
    int paperTypeIndex = -1;
    private String keyword = "";
    private ExamPaperAdapter adapter;

    private void loadProgressProportion() {
        // Keeps the current value of 0 when the intent has no such extra.
        progressProportion = getIntent().getIntExtra("param_progressProportion", progressProportion);
    }

    @Override
    protected void onMessageResult(int msg, Object obj) {
        // Null replies return here without ending either refresh indicator.
        if (obj == null) {
            return;
        }

        switch (msg) {
        case 518:
            handleSubjectList((ResultObject) obj);
            break;
        case 1285:
            handleExamPaperList((ResultObject) obj);
            break;
        default:
            // Any unhandled message ends both refresh indicators and sets empty state 1.
            listView.onRefreshBottomComplete(true);
            listView.onRefreshHeaderComplete(true);
            emptyView.setEmptyState(1);
            break;
        }
    }

    /**
     * 处理获取科目返回结果
     * 
     * @param result
     */
    private void handleSubjectList(ResultObject result) {
        // With any other code, subjects and subjectNames keep their earlier values.
        if (result.getHead().getCode() == 200) {
            GetSubjectListResultData data = ResultObject.getData(result, GetSubjectListResultData.class);
            subjects = data.getSubjectList();
            if (subjects != null && subjects.size() > 0) {
                subjectNames = new String[subjects.size() + 1];
                subjectNames[0] = "不限";
                for (int i = 0; i < subjects.size(); i++) {
                    SubjectModel subject = subjects.get(i);
                    subjectNames[i + 1] = subject.getSubjectName();
                }
            }
        }
        // Runs whatever the reply code was, so the menu is built even when no subject names were
        // read.
        initDropDownMenu();
    }

    /**
     * 读取考试包含试卷
     * @param isRefresh 为true时按适配器当前页码读取，否则读取第一页
     */
    void loadExamPapers(boolean isRefresh) {
        // False always asks for page 1; true asks for the adapter's current page, which
        // addPageNumber advances after each non-empty page.
        if (!isRefresh) {
            PaperApi.getExamPaperList(networkHandler, subjectIndex, paperTypeIndex, keyword, 1, pageSize);
        } else {
            PaperApi.getExamPaperList(networkHandler, subjectIndex, paperTypeIndex, keyword, adapter.getPageNumber(), pageSize);
        }
    }

    private void initViews() {
        titleBar = (CustomTitleBar) findViewById(R.id.titleBar);

        listView = (ListView) findViewById(R.id.listView);

        emptyView = new LoadDataEmptyView(this);
        listView.addEmptyView(emptyView);

        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
    }

    private void handleExamPaperList(ResultObject result) {
        // Called first, so it runs for both the success and the failure branch.
        unLockLoadData();
        if (result.getHead().getCode() == 200) {
            emptyView.setEmptyState(3);
            GetExamPaperListResultData data = ResultObject.getData(result, GetExamPaperListResultData.class);

            // Page 1 replaces the list and later pages append: a page 1 of 10 papers then a page 2
            // of 4 gives 14 rows.
            if (data.getPageNO() == 1) {
                adapter.cleanData();
                adapter.addDataToHeader(data.getExamList());
            } else {
                adapter.addDataToFooter(data.getExamList());
            }
            // An empty page turns footer loading off; a non-empty page advances the page number so
            // the next footer load asks for the page after it.
            if (data.getExamList().size() == 0) {
                listView.setIsFooterRefresh(false);
            } else {
                listView.setIsFooterRefresh(true);
                adapter.addPageNumber();// 每大于0时，就向下一页去请求
            }
            listView.onRefreshBottomComplete(true);
            listView.onRefreshHeaderComplete(true);
        } else {
            // On failure, empty state 2 is shown, the footer completes with false and the header
            // with true.
            emptyView.setEmptyState(2);
            listView.onRefreshBottomComplete(false);
            listView.onRefreshHeaderComplete(true);
        }
    }

    private void setupViews() {
        titleBar.setCenterText("我的试卷");
        titleBar.setLeftButtonStyle(CustomTitleBar.STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setOnTitleClickListener(new MyExamPaperTitleBarListener(this));

        // Both refresh modes are enabled before the refresh listener is attached.
        setRefreshModes();
        listView.setOnRefreshListener(new MyExamPaperRefreshListener(this));

        requestSubjectList();

        // 当DropDownMenu布局完成后，调整listView的topMargin值为tab高度
        dropDownMenu.post(new MyExamPaperTopMarginRunnable(this));
        // Created before loadExamPapers(true) because that branch reads the adapter's page number.
        adapter = new ExamPaperAdapter(this);
        listView.setAdapter(adapter);
        loadExamPapers(true);
    }

    /**
     * 初始化下拉菜单（全部试卷）
     */
    private void initDropDownMenu() {
        ListView subjectListView = new ListView(this);

        ListView paperTypeListView = new ListView(this);
        paperTypeListView.setDividerHeight(0);
        paperTypeMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(paperTypeNames));
        paperTypeListView.setAdapter(paperTypeMenuAdapter);
        paperTypeListView.setOnItemClickListener(new MyExamPaperSectionItemClickListener(this));

        ListView progressListView = new ListView(this);
        progressListView.setDividerHeight(0);
        progressMenuAdapter = new CheckableTextAdapter(this, Arrays.asList(progressNames));
        progressListView.setAdapter(progressMenuAdapter);
        progressListView.setOnItemClickListener(new MyExamPaperTabItemClickListener(this));

        // Added in the same order as tabTitles: paper type first, then progress.
        tabViews.add(paperTypeListView);
        tabViews.add(progressListView);

        TextView contentView = new TextView(this);
        // An empty TextView is given as the menu's content view.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), tabViews, contentView);

    }

    private void requestSubjectList() {
        BasicDataApi.getSubjectList(networkHandler, "");
    }

    @Override
    public void onBackPressed() {
        // While the menu is open, back only closes it and the activity stays.
        if (dropDownMenu != null && dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exampaper);
        loadProgressProportion();
        initViews();
        setupViews();
        // Registered after views and adapter are set up; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final void setRefreshModes() {
        listView.setIsHeaderRefresh(true);
        listView.setIsFooterRefresh(true);
    }

    /**
     * Runs only for events posted with this exact tag; the adapter null check skips the reload
     * before setupViews has created it.
     */
    @Subcriber(tag = ".SUBMIT_PAPERANSWER_SUCCESS")
    private void onSubmitPaperAnswerSuccessEvent(Object examRoundId) {
        if (adapter != null) {
            // Asks for page 1, which handleExamPaperList treats as a full replacement of the list.
            loadExamPapers(false);
        }
    }
}
