/*
 * Base layout for one question, stacking its parts vertically. Subclasses read questionModel in
 * initControl and decide correctness in isRight. The helpers give the label for a type code and
 * the layout parameters each option button uses.
 */
package com.hb.studycontrol.ui.antifakeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.hb.common.android.util.DensityUtil;

/**
 * 防作弊检查题视图的基类。子类在initControl中按questionModel生成选项，isRight判断所选答案。
 */
public abstract class StudyBaseHomeWorkQuestion extends LinearLayout {

    protected Context context;
    protected StudyQuestionModel questionModel;

    public StudyBaseHomeWorkQuestion(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public StudyBaseHomeWorkQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public abstract void initControl();

    public abstract boolean isRight();

    /**
     * 题型名称
     */
    public String getQuestionTypeName(int workType) {
        // Codes 1, 2 and 3 map to single choice, multiple choice and true/false; any other code,
        // such as 0 or 4, gives an empty label.
        switch (workType) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            default:
                return "";
        }
    }

    /**
     * 选项的布局参数：占满一行，上下留出间距
     */
    public RadioGroup.LayoutParams getRadioButtonParams(QuestionRadioButton radioButton) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp gap goes above and below only; left and right stay 0, so with MATCH_PARENT
        // width the option spans the full row.
        int margin = DensityUtil.dip2px(context, 8);
        params.setMargins(0, margin, 0, margin);
        return params;
    }
}
