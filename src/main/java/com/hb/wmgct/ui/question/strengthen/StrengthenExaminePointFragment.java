/*
 * Shows one chapter's enumerations as groups of an expandable list, and loads a group's exam
 * points on request. newInstance stores the position and chapter in the arguments, onCreate reads
 * them back, and onCreateView binds the list and sends the enumeration request. The code 793 reply
 * builds examPointGroups with one empty child list per enumeration and creates the adapter over
 * both lists. requestExamPoints sends requestKey, and its code 775 reply replaces the children of
 * group currentGroup and then toggles that group. selectedGroup tracks the single expanded group,
 * with -1 meaning none.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetEnumerationListResultData;
import com.hb.wmgct.net.model.course.ChapterModel;
import com.hb.wmgct.net.model.course.EnumerationModel;
import com.hb.wmgct.net.model.question.real.RealExaminePointModel;
import com.hb.wmgct.net.model.question.strengthen.GetStrengthenExamPointListResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 强化考点中展示各考点的Fragment<br>
 */
public class StrengthenExaminePointFragment extends BaseFragment {

    private int position;
    private ChapterModel chapter;

    ExpandableListView expandableList;
    ImageView imageView;
    private ExaminePointExpandableAdapter adapter;
    private List<List<RealExaminePointModel>> examPointGroups;
    List<EnumerationModel> enumerations;

    /**
     * Index of the one expanded group, or -1 when all groups are collapsed; toggleGroup is the
     * only code here that changes it.
     */
    int selectedGroup = -1;
    /**
     * page is private and never reassigned here, so handleEnumerationResult always takes its
     * first-page branch.
     */
    private int page = 1;

    /**
     * Sent unchanged by requestExamPoints; it is empty by default.
     */
    String requestKey = "";

    /**
     * Group whose children the next exam point reply replaces and then toggles; it defaults to the
     * first group.
     */
    int currentGroup = 0;

    public static StrengthenExaminePointFragment newInstance(int position, ChapterModel chapter) {
        StrengthenExaminePointFragment f = new StrengthenExaminePointFragment();

        Bundle b = new Bundle();
        b.putInt("param_position", position);
        b.putSerializable("param_chapterModel", chapter);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read without checks, so the fragment must be created through
        // newInstance or be given the same two keys.
        position = getArguments().getInt("param_position");
        chapter = (ChapterModel)getArguments().getSerializable("param_chapterModel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.examine_point_expandable_list_fragment, null);
        bindViews(view);
        initListView();
        return view;
    }

    @Override
    protected void onMessageResult(int resultCode, Object resultObject) {
        if (resultObject != null) {
            switch (resultCode) {
            case 793:
                handleEnumerationResult((ResultObject)resultObject);
                break;
            case 775:
                handleExamPointResult((ResultObject)resultObject);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onSelectedFragment(boolean visible) {

    }

    private void initListView() {
        // A zero cache hint, a transparent selector and no group indicator remove the list's
        // default highlight and arrow visuals.
        expandableList.setCacheColorHint(0);
        expandableList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
        expandableList.setOnGroupClickListener(new GroupClickListener(this));
        expandableList.setOnScrollListener(new ListScrollListener(this));
        imageView.setOnClickListener(new ScrollToTopClickListener(this));

        // Enumerations are requested only after all listeners are attached, so the list is fully
        // wired when the reply builds the adapter.
        requestEnumerations();
    }

    private void bindViews(View view) {
        expandableList = (ExpandableListView)view.findViewById(R.id.lvQuestionList);
        imageView = (ImageView)view.findViewById(R.id.iv_to_top);
    }

    private void requestEnumerations() {
        lockLoadData();
        QuestionApi.getMyEnumerationList(networkHandler, chapter.getChapterId(), 2);
    }

    private void handleEnumerationResult(ResultObject resultObject) {
        if (resultObject.getHead().getCode() == 200) {
            GetEnumerationListResultData resultData = ResultObject.getData(resultObject,
                    GetEnumerationListResultData.class);

            enumerations = resultData.getEnumerationsList();
            if (enumerations != null && enumerations.size() > 0) {
                // On the first page the adapter is created only when none exists yet; a repeated
                // first-page reply leaves the existing adapter and groups untouched.
                if (page > 1) {
                    adapter.addDataToFooter(enumerations);
                } else {
                    if (adapter == null) {
                        // prepareGroupLists must run before the adapter is built, since the
                        // adapter takes examPointGroups and handleExamPointResult later indexes
                        // into it by group position.
                        prepareGroupLists();
                        adapter = new ExaminePointExpandableAdapter(
                                getActivity(), enumerations, examPointGroups);
                        expandableList.setAdapter(adapter);
                    }
                }
            } else {
                // An empty enumeration list closes the whole host activity, not just this
                // fragment.
                ToastUtil.showToast(getActivity(), "暂无数据");
                getActivity().finish();
            }
        } else {
            ToastUtil.showToast(getActivity(), resultObject.getHead().getMessage());
        }
    }

    final void requestExamPoints() {
        lockLoadData();

        QuestionApi.getStrengthenExamPointList(networkHandler, requestKey);
    }

    private void handleExamPointResult(ResultObject resultObject) {
        if (resultObject.getHead().getCode() == 200) {
            // The old child list is cleared in place before being swapped out, so any other holder
            // of that list object also sees it empty.
            examPointGroups.get(currentGroup).clear();

            GetStrengthenExamPointListResultData resultData = ResultObject.getData(resultObject,
                    GetStrengthenExamPointListResultData.class);

            boolean isExistExamPoint = false;
            List<RealExaminePointModel> childItems = new ArrayList<RealExaminePointModel>();
            // When the reply has exam points they become the group's children and the adapter's
            // flag is set true; otherwise the group shows the enumeration's questions and the flag
            // is false.
            if (resultData.getExaminePoints() != null && resultData.getExaminePoints().size() > 0) {
                childItems = resultData.getExaminePoints();
                isExistExamPoint = true;
            } else {
                childItems = resultData.getEnumerationQuestions();
                isExistExamPoint = false;
            }

            // 替换当前分组的子项，保持其余分组的位置不变
            examPointGroups.set(currentGroup, childItems);

            adapter.setIsExistExamPoint(isExistExamPoint);

            // Toggling right after a load means a reload of the group that is already open
            // collapses it: with selectedGroup 2 and currentGroup 2, group 2 collapses and
            // selectedGroup becomes -1.
            toggleGroup(currentGroup);
        }
    }

    /**
     * Group展开/收起的操作
     * @param groupPosition Group全局序号
     */
    void toggleGroup(int groupPosition) {
        Logger.d("beforesign", selectedGroup + "");
        // Example: with group 1 open and groupPosition 3, group 1 collapses, group 3 expands and
        // is scrolled to, and selectedGroup becomes 3; calling again with 3 collapses it and sets
        // -1.
        if (selectedGroup == -1) {
            expandableList.expandGroup(groupPosition);
            expandableList.setSelectedGroup(groupPosition);
            selectedGroup = groupPosition;
        } else if (selectedGroup == groupPosition) {
            expandableList.collapseGroup(selectedGroup);
            selectedGroup = -1;
        } else {
            expandableList.collapseGroup(selectedGroup);
            expandableList.expandGroup(groupPosition);
            expandableList.setSelectedGroup(groupPosition);
            selectedGroup = groupPosition;
        }
        Logger.d("aftersign", selectedGroup + "");
    }

    private void prepareGroupLists() {
        if (examPointGroups == null) {
            examPointGroups =
                    new ArrayList<List<RealExaminePointModel>>();
        }
        // One empty list per enumeration keeps examPointGroups aligned with enumerations by index;
        // calling this again would append more lists, because existing ones are kept.
        for (int i = 0; i < enumerations.size(); i++) {
            List<RealExaminePointModel> childItems = new ArrayList<RealExaminePointModel>();
            examPointGroups.add(childItems);
        }
    }

    /** 返回ListView的当前滚动距离 */
    public int getScrollY() {
        // Estimates the offset from the first visible row, assuming every row has its height:
        // first visible position 4, row height 100 and top -30 give 30 + 400 = 430. It returns 0
        // before any row is laid out.
        View c = expandableList.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = expandableList.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

}
