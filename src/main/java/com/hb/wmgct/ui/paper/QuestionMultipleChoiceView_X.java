/*
 * Renders one multiple-choice question with lettered options, a row of tag labels, a mark/mastered
 * switch and, when answers are shown, an answer widget. setQuestionContentItemModel must be called
 * first: it takes the first question of the list, builds the views, and casts the Context to
 * AnswerChangeListener. Option clicks toggle the choice in the question's answer list and report
 * the change to that listener. Switch changes go to QuestionApi. init registers the view with
 * EventBus, so destory must be called to unregister it. A SUBMIT_ANSWER_SUCCESS event for the same
 * pager index can lock editing and replace the answer widget.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.view.widget.QuestionTextView;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.paper.QuestionModel;
import com.hb.wmgct.net.model.paper.QuestionOptionModel;
import com.hb.wmgct.net.model.question.QuestionAnsweredAndRefreshUIEvent;
import com.hb.wmgct.net.model.question.SubmitAnswerSuccessEvent;
import com.hb.wmgct.ui.widget.AutoWrapLayout;
import com.hb.wmgct.ui.widget.OnWiperChangedListener;
import com.hb.wmgct.ui.widget.WiperSwitchView;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;
import org.android.eventbus.eventbus.Subcriber;

public class QuestionMultipleChoiceView_X extends RelativeLayout implements View.OnClickListener, OnWiperChangedListener {
    List<QuestionModel> questionList;
    private List<QuestionOptionModel> optionModels;

    // view
    private QuestionTextView questionTextView;
    private LinearLayout optionsContainer;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    WiperSwitchView switchView;
    QuestionModel question;
    Context context;

    /**
     * Option rows in index order, kept parallel to optionModels so one index reaches both the
     * model and its view.
     */
    private ArrayList<QuestionTextView> optionViews = new ArrayList<QuestionTextView>();
    private AnswerChangeListener listener;
    private boolean editable;
    /**
     * Starts true and is set to false in OnChanged before submitMark runs. submitMark sends a
     * request only while it is false.
     */
    private boolean fromServer = true;
    /**
     * Display mode, 0 to 3, taken from the fragment's state. It picks the switch images, whether
     * the year tag appears and when the answer widget is shown.
     */
    private int mode = 0;
    /**
     * Last answer widget added, kept so that a success event can remove it before adding a new
     * one.
     */
    private View answerView;

    public QuestionMultipleChoiceView_X(Context context) {
        super(context);
        init(context);
    }

    public QuestionMultipleChoiceView_X(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionMultipleChoiceView_X(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared result handler for both the mark request and the mastered request.
     */
    private NetworkResponseHandler resultCallback = new QuestionMultipleChoiceMarkHandler(this);

    private View createOptionView(QuestionOptionModel optionModel, int position) {
        String content = optionModel.getContent();
        QuestionTextView optionView = (QuestionTextView) LayoutInflater.from(getContext()).inflate(
                R.layout.paper_question_answer_item, null);
        // Letters options from their index: 65 is 'A', so index 0 becomes "A. …" and index 2
        // becomes "C. …".
        optionView.setText(String.valueOf((char) (position + 65)) + ". " + content);
        // The listener is attached only if the view is editable when the row is built. Clearing
        // editable later does not remove listeners that were already set.
        if (editable) {
            optionView.setOnClickListener(this);
        }
        // The index stored as the tag is read back by onClick to find the option.
        optionView.setTag(position);
        if (optionModel.getIsUser()) {
            optionView.setTextColor(context.getResources().getColor(
                    R.color.tiger_light_cyan));
            optionView.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        } else {
            optionView.setTextColor(context.getResources().getColor(
                    R.color.text_dark));
            optionView.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        }
        return optionView;
    }

    private void updateSwitch() {
        // Mode 0 uses the marked/unmarked images and shows the switch only while editable, checked
        // from isMarked. Mode 3 uses the mastered images and shows the switch only when not
        // editable, checked from isMastered. Modes 1 and 2 hide it. Any other mode leaves the
        // switch untouched.
        switch (mode) {
            case 0:
                switchView.setEnableSlip(false);
                switchView.setImage(R.drawable.baiti_marked,
                        R.drawable.baiti_mark,
                        R.drawable.baiti_scrollbar_handle);
                if (editable) {
                    switchView.setVisibility(View.VISIBLE);
                } else {
                    switchView.setVisibility(View.GONE);
                }
                switchView.setChecked(question.isMarked());
                switchView.setTag(0);
                switchView.setOnChangedListener(this);
                break;
            case 1:
                switchView.setVisibility(View.GONE);
                break;
            case 2:
                switchView.setVisibility(View.GONE);
                break;
            case 3:
                switchView.setEnableSlip(false);
                switchView.setImage(R.drawable.baiti_master,
                        R.drawable.baiti_not_mastered,
                        R.drawable.baiti_scrollbar_handle);
                if (editable) {
                    switchView.setVisibility(View.GONE);
                } else {
                    switchView.setVisibility(View.VISIBLE);
                    switchView.setChecked(question.isMastered());
                    switchView.setTag(0);
                    switchView.setOnChangedListener(this);
                }
                break;
        }
    }

    private void onOptionClicked(int optionIndex) {
        QuestionOptionModel optionModel = optionModels.get(optionIndex);
        QuestionTextView optionView = optionViews.get(optionIndex);
        // The list returned by getAnswersResult is edited in place below. The copy taken first
        // keeps the answers as they were before the click.
        List<String> answersResult = question.getAnswersResult();

        //记录
        List<String> oldAnswersResult = new ArrayList<String>();
        for (int i = 0; i < answersResult.size(); i++) {
            oldAnswersResult.add(answersResult.get(i));
        }

        // Toggles the option: a selected option has its id removed and is drawn unselected, and an
        // unselected one has its id appended and is drawn selected.
        if (optionModel.getIsUser()) {
            answersResult.remove(optionModel.getOptionId());
            optionModel.setIsUser(false);
            optionView.setTextColor(context.getResources().getColor(
                    R.color.text_dark));
            optionView.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null);
        } else {
            answersResult.add(optionModel.getOptionId());
            optionModel.setIsUser(true);
            optionView.setTextColor(context.getResources().getColor(
                    R.color.tiger_light_cyan));
            optionView.setCompoundDrawablesWithIntrinsicBounds(checkedIcon, null, null, null);
        }
        if (editable) {
            // The question counts as locally done while at least one option is selected.
            question.setLoaclIsDone(hasSelectedOption());
            // With equal sizes the lists are compared in order. A size change is always a change.
            // For example, unselecting an option whose id is not in the list removes nothing, the
            // sizes stay equal, every element matches, and answerChanged becomes false.
            if (oldAnswersResult.size() == answersResult.size()) {
                boolean isChanged = false;
                for (int i = 0; i < answersResult.size(); i++) {
                    if (!oldAnswersResult.get(i).equals(answersResult.get(i))) {
                        isChanged = true;
                        break;
                    }
                }
                question.setAnswerChanged(isChanged);
                listener.onChangeAnswer(questionList);
            } else {
                question.setAnswerChanged(true);
                listener.onChangeAnswer(questionList);
            }
        }
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.paper_question_multiple_choice_view_x, this);

        optionsContainer = (LinearLayout) findViewById(R.id.choice_container);
        questionTextView = (QuestionTextView) findViewById(R.id.question_title);
        switchView = (WiperSwitchView) findViewById(R.id.marked);

        checkedIcon = context.getResources().getDrawable(R.drawable.baiti_option_selected);
        uncheckedIcon = context.getResources().getDrawable(R.drawable.baiti_option_unselected);

        // Registration makes the @Subcriber method below receive events. It stays in place until
        // destory runs.
        EventBus.getDefault().register(this);
    }

    private void setOptions(List<QuestionOptionModel> models) {
        this.optionModels = models;
        int len = optionModels.size();
        // Clears the tracked rows but not the container, so each call appends another set of rows
        // to optionsContainer.
        optionViews.clear();
        for (int index = 0; index < len; index++) {
            View view = createOptionView(optionModels.get(index), index);
            optionViews.add((QuestionTextView) view);
            optionsContainer.addView(view);
        }
    }

    private void submitMark(boolean isMark) {
        if (!fromServer) {
            if (mode == 0) {
                QuestionApi.submitQuestionMark(resultCallback, question.getAnswerPaperId(), question.getIndex(), question.getSubIndex(), isMark);
            } else {
                QuestionApi.submitQuestionMaster(resultCallback, question.getQuestionId(), isMark);
            }
        } else {
            switchView.setChecked(isMark);
        }
    }

    private void addTags(String[] data) {
        // The margins are given in dp and converted to pixels (12, 8, 12, 18). The same params
        // object serves the flow layout and every tag view.
        AutoWrapLayout mFlowLayout = new AutoWrapLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 18));

        mFlowLayout.setLayoutParams(layoutParams);
        mFlowLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < data.length; i++) {
            // Empty labels are skipped. In modes 0 and 2 the year is "", so only the type and
            // score tags appear.
            if (!data[i].equals("")) {
                TextView tView = new TextView(context);
                tView.setLayoutParams(layoutParams);
                tView.setText(data[i]);
                tView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tView.setGravity(Gravity.CENTER);
                tView.setTextColor(getResources().getColor(R.color.tiger_gray));
                tView.setBackgroundResource(R.drawable.baiti_chapter_item);
                mFlowLayout.addView(tView);
            }
        }
        optionsContainer.removeView(mFlowLayout);
        optionsContainer.addView(mFlowLayout);
    }

    private boolean hasSelectedOption() {
        // Loops over the count of optionViews but reads optionModels. setOptions keeps the two
        // lists the same size. With no options it returns false.
        int len = optionViews.size();
        for (int i = 0; i < len; i++) {
            if (optionModels.get(i).getIsUser()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (editable) {
            int position = (Integer) view.getTag();
            onOptionClicked(position);
        }
    }

    public List<QuestionModel> getAnswer() {
        return questionList;
    }

    @Subcriber(tag = ".SUBMIT_ANSWER_SUCCESS")
    private void onSubmitAnswerSuccessEvent(SubmitAnswerSuccessEvent event) {
        if (event != null) {
            ArrayList<QuestionModel> questionModels = event.getQuestionList();
            if (questionModels != null && questionModels.size() > 0) {
                // Only events whose first question has the same pager index as the current
                // question are handled.
                if (question.getPagerIndex() == questionModels.get(0).getPagerIndex()) {
                    for (int i = 0; i < questionModels.size(); i++) {
                        // Replaces the current question with each event entry in turn. In modes 1
                        // to 3 each pass disables editing and swaps in a new answer widget, so the
                        // last entry is what is finally shown. In mode 0 only the question
                        // reference changes.
                        question = questionModels.get(i);
                        switch (mode) {
                            case 1:
                            case 2:
                            case 3:
                                editable = false;
                                updateSwitch();
                                if (answerView != null) {
                                    optionsContainer.removeView(answerView);
                                }
                                AnswerWidgetView answerWidgetView = new AnswerWidgetView(context);
                                answerWidgetView.setValue(question, "", mode);
                                answerView = answerWidgetView;
                                optionsContainer.addView(answerView);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void OnChanged(WiperSwitchView wiperSwitch, boolean checkState) {
        // Set to false so that submitMark sends the new state to the server.
        fromServer = false;
        submitMark(checkState);
    }

    public void destory() {
        EventBus.getDefault().unregister(this);
    }

    public void setQuestionContentItemModel(List<QuestionModel> questionList, boolean readOnly, int mode) {
        this.mode = mode;
        // Throws ClassCastException unless the Context passed to the constructor implements
        // AnswerChangeListener.
        listener = (AnswerChangeListener) context;
        this.questionList = questionList;
        question = questionList.get(0);

        // Editing is allowed only for exam questions. This also decides click listeners, switch
        // visibility and whether the answer widget appears.
        editable = question.isExam();

        // getPosition is zero-based, so position 0 shows as question 1.
        int position = question.getPosition() + 1;
        String title = context.getString(R.string.question_item_title1, position, question.getTopic());

        questionTextView.setText(title);

        setOptions(question.getConfigurationItems());

        String mark = context.getString(R.string.question_score, question.getScoreText());
        // The year tag appears only in modes 1 and 3.
        String year = mode == 1 || mode == 3 ? question.getYear() : "";
        String type = "多选题";

        // Added after the option rows, so the tag row sits below them in optionsContainer.
        addTags(new String[]{type, mark, year});
        updateSwitch();
        // The answer widget is shown when editing is off, or in mode 1 once the question is
        // answered. The refresh event then carries the mode and question to subscribers. Otherwise
        // only the local done flag is set from the current selections.
        if (!editable || (question.isAnswered() && mode == 1)) {
            AnswerWidgetView answerWidgetView = new AnswerWidgetView(context);
            answerWidgetView.setValue(question, "", this.mode);
            answerView = answerWidgetView;
            optionsContainer.addView(answerView);
            QuestionAnsweredAndRefreshUIEvent event = new QuestionAnsweredAndRefreshUIEvent();
            event.setType(this.mode);
            event.setQuestionModel(question);
            EventBus.getDefault().post(event, ".QUESTION_ANSWERED_AND_REFRESH_UI");
        } else {
            question.setLoaclIsDone(hasSelectedOption());
        }
    }
}
