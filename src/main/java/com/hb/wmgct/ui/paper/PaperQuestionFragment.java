/*
 * Shows one page of a question paper as a fragment. setTarget stores the question list, topic,
 * position, read-only flag and header state, and onCreateView inflates the layout and renders
 * whatever was stored. renderQuestion updates the header for the state and adds one question view
 * below it, chosen by the first question's object type. A later setTarget call renders again only
 * after the loaded flag is set. destory finds the added view by its integer tag and calls that
 * view's own destory.
 */
package com.hb.wmgct.ui.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.ui.BaseFragment;

import java.util.List;

public class PaperQuestionFragment extends BaseFragment {
    private List<QuestionModel> questionList;
    private int pageIndex = 0;
    private TextView positionView;
    private TextView titleView;
    private int position;
    private String topic;
    private RelativeLayout titleLayout;
    private RelativeLayout contentContainer;
    private TextView sectionView;
    /**
     * Header mode, 0 to 3, read by updateHeader; the same value is passed to the question view as
     * its mode. The setTarget overload without a state argument leaves it unchanged, so it stays 0
     * unless set earlier.
     */
    private int state = 0;
    private TextView extraView;

    private int pagerIndex;
    private boolean readOnly;

    private void refresh() {
        renderQuestion();
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.paper_question_title);
        positionView = (TextView) view.findViewById(R.id.current_position_text);
        extraView = (TextView) view.findViewById(R.id.extra_text);
        contentContainer = (RelativeLayout) view.findViewById(R.id.container);
    }

    // ---------------------- Render Methods ----------------------//

    private void updateHeader() {
        // State 0 shows the plain topic without a position, 2 shows formatted section and position
        // texts, and 3 shows a formatted collection title without a position. State 1 hides the
        // title and section but leaves positionView's visibility as it was. Any other value
        // changes nothing.
        switch (state) {
            case 0:
                titleLayout.setVisibility(View.VISIBLE);
                sectionView.setVisibility(View.VISIBLE);
                positionView.setVisibility(View.GONE);
                titleView.setText(topic);
                break;
            case 1:
                titleLayout.setVisibility(View.GONE);
                sectionView.setVisibility(View.GONE);
                break;
            case 2:
                titleLayout.setVisibility(View.VISIBLE);
                sectionView.setVisibility(View.VISIBLE);
                positionView.setVisibility(View.VISIBLE);
                titleView.setText(getString(R.string.my_wrong_question_section, topic));
                positionView.setText(getString(R.string.my_wrong_question_position, position));
                break;
            case 3:
                titleLayout.setVisibility(View.VISIBLE);
                sectionView.setVisibility(View.VISIBLE);
                positionView.setVisibility(View.GONE);
                titleView.setText(getString(R.string.my_collection_question_section, topic));
                break;
        }
    }

    private void addContentView(View view) {
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors the content view below the view with id container_header, the same view held in
        // sectionView.
        relParams.addRule(RelativeLayout.BELOW, R.id.container_header);
        view.setLayoutParams(relParams);
        contentContainer.addView(view);
    }

    private void renderQuestion() {
        updateHeader();
        if (questionList != null && questionList.size() > 0) {
            // Only the first question's type picks the view class, but the whole list is handed to
            // it. A type outside 1 to 4 adds no content view. The tag set on each view equals its
            // type, and destory relies on it to cast the view back.
            int questionObjectType = questionList.get(0).getQuestionObjectType();
            switch (questionObjectType) {
                case 1:
                    QuestionSingleChoiceView_A1 viewA1 = new QuestionSingleChoiceView_A1(getActivity());
                    viewA1.setQuestionContentItemModel(questionList, readOnly, state);
                    viewA1.setTag(1);
                    addContentView(viewA1);
                    break;
                case 2:
                    QuestionSingleChoiceView_A4 viewA4 = new QuestionSingleChoiceView_A4(getActivity());
                    viewA4.setQuestionContentItemModel(questionList, readOnly, state);
                    viewA4.setTag(2);
                    addContentView(viewA4);
                    break;
                case 3:
                    QuestionMultipleChoiceView_X viewX = new QuestionMultipleChoiceView_X(getActivity());
                    viewX.setQuestionContentItemModel(questionList, readOnly, state);
                    viewX.setTag(3);
                    addContentView(viewX);
                    break;
                case 4:
                    QuestionSingleChoiceView_B viewB = new QuestionSingleChoiceView_B(getActivity());
                    viewB.setQuestionContentItemModel(questionList, readOnly, state);
                    viewB.setTag(4);
                    addContentView(viewB);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent layout parameters are applied to the root view.
        View view = inflater.inflate(R.layout.tiger_paper_question, null);
        // Bound before refresh, because updateHeader uses titleLayout and sectionView. If
        // setTarget has not run yet, questionList is null and only the header is updated.
        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        sectionView = (TextView) view.findViewById(R.id.container_header);
        bindViews(view);
        refresh();
        // Set after the first render, so setTarget calls from now on render straight away instead
        // of only storing values.
        loaded = true;
        return view;
    }

    @Override
    public void onSelectedFragment(boolean isSelected) {

    }

    public void setTarget(List<QuestionModel> questionList,int pageIndex, int position, String topic, int pagerIndex,boolean readOnly) {
        // Logs the list as JSON. A serialization failure is only printed and never stops the
        // fields from being stored.
        try {
            Logger.d("", JSON.toJSONString(questionList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.questionList = questionList;
        this.pageIndex = pageIndex;
        this.position = position;
        this.topic = topic;
        this.pagerIndex = pagerIndex;
        this.readOnly = readOnly;
        if (loaded) {
            renderQuestion();
        }
    }

    public void setTarget(List<QuestionModel> questionList,int pageIndex, int position, String topic, int pagerIndex,boolean readOnly, int state) {
        try {
            Logger.d("", JSON.toJSONString(questionList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.questionList = questionList;
        this.pageIndex = pageIndex;
        this.state = state;
        this.position = position;
        this.topic = topic;
        this.pagerIndex = pagerIndex;
        this.readOnly = readOnly;
        if (loaded) {
            renderQuestion();
        }

    }

    @Override
    protected void onMessageResult(int msgWhat, Object msgBody) {

    }

    public void destory() {
        if (contentContainer != null) {
            // Takes the child at index 2, which is expected to be the view added by
            // renderQuestion. getChildAt returns null when the container has fewer than three
            // children, and then nothing happens. An untagged child is skipped, so only views
            // tagged 1 to 4 are cast.
            View view = contentContainer.getChildAt(2);
            if (view != null) {
                if (view.getTag() != null) {
                    int type = (Integer) view.getTag();
                    switch (type) {
                        case 1:
                            ((QuestionSingleChoiceView_A1) view).destory();
                            break;
                        case 2:
                            ((QuestionSingleChoiceView_A4) view).destory();
                            break;
                        case 3:
                            ((QuestionMultipleChoiceView_X) view).destory();
                            break;
                        case 4:
                            ((QuestionSingleChoiceView_B) view).destory();
                            break;
                    }
                }
            }
        }
    }


}
