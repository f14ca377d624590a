/*
 * Shows a true/false question. The constructors inflate the layout and look up the title, content
 * and option group. initControl then fills them from the inherited question model and builds two
 * radio buttons, and isRight compares the stored answer with the model's correct flag. initControl
 * relies on findControl having run, which both constructors ensure, and it resets the stored
 * answer on each call.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.widget.QuestionTextView;
import com.hb.studycontrol.R;

/**
 * 判断题
 *
 */
public class StudyJudgmentQuestionView extends StudyBaseHomeWorkQuestion implements View.OnClickListener {
    
    private QuestionTextView        titleView;
    private QuestionTextView        contentView;
    private RadioGroup              itemsGroup;
    
    private View                    rootView;
    
    public StudyJudgmentQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public StudyJudgmentQuestionView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onClick(View v) {
    }
    
    /**
     * Must run before initControl, which uses itemsGroup without a null check.
     */
    public void findControl(View rootView) {
        titleView = (QuestionTextView) rootView.findViewById(R.id.tv_judgment_question_title);
        contentView = (QuestionTextView) rootView.findViewById(R.id.tv_judgment_question_content);
        itemsGroup = (RadioGroup) rootView.findViewById(R.id.rg_judgment_question_items);
    }
    
    @Override
    public void initControl() {
        
        // Drops buttons left by an earlier call, so the group holds at most the two options built
        // below.
        if (itemsGroup.getChildCount() != 0) {
            itemsGroup.removeAllViews();
            itemsGroup.clearCheck();
        }
        
        // Without a model the group stays empty and the title and content are left unchanged.
        if (null == questionModel) {
            return;
        }
        
        // -1 marks "no choice yet"; isRight only ever expects 0 or 1, so an unanswered question
        // counts as wrong.
        questionModel.setAnswerContentBool(-1);
        
        titleView.setText(getQuestionTypeName(questionModel.getWorkType()));
        
        contentView.setText(questionModel.getQtTitle());
        
        // 正确
        QuestionRadioButton radioButton = new QuestionRadioButton(context);
        radioButton.setLayoutParams(getRadioButtonParams(radioButton));
        
        // Ids 0 and 1 match isRight's mapping: 0 for the true option and 1 for the false one.
        radioButton.setId(0);
        radioButton.setText(context.getResources().getString(R.string.question_true));
        radioButton.setTextColor(context.getResources().getColor(R.color.yahei));
        itemsGroup.addView(radioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 错误
        radioButton = new QuestionRadioButton(context);
        radioButton.setLayoutParams(getRadioButtonParams(radioButton));
        
        radioButton.setId(1);
        radioButton.setText(context.getResources().getString(R.string.question_false));
        radioButton.setTextColor(context.getResources().getColor(R.color.yahei));
        itemsGroup.addView(radioButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsGroup.setOnCheckedChangeListener(new PageChangeListener(this));
    }
    
    public void initView(Context context) {
        // Passing this view as the root attaches the inflated layout directly as its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.study_judgment_question, this);
        findControl(rootView);
    }
    
    @Override
    public boolean isRight() {
        boolean isRight = false;
        if (null != questionModel) {
            // Example: a model whose correct flag is true expects 0, the id of the first button;
            // false expects 1.
            int isCorrect = questionModel.isCorrect() ? 0 : 1;
            Logger.d("StudyJudgmentQuestionView", "isCorrect():" + isCorrect);
            if (questionModel.getAnswerContentBool() == isCorrect) {
                isRight = true;
            }
        }
        
        return isRight;
    }
}
