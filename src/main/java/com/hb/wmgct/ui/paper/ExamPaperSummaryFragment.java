/*
 * Shows a summary of one exam paper. When the view is created it binds six text views and, if an
 * exam paper was passed in, asks PaperApi for that paper's detail by its exam round id, with
 * networkHandler as the reply target. The reply comes back through onMessageResult as message
 * 1283, and handleDetailResult fills the views from the parsed detail data. If no paper was given,
 * no request is sent and the views stay as inflated.
 */
package com.hb.wmgct.ui.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.ExamPaperModel;
import com.hb.wmgct.net.model.paper.GetExamPaperDetailResultData;
import com.hb.wmgct.ui.BaseFragment;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.NumberFormatUtil;

/**
 * 试卷首页详情内容片段
 * 
 */
public class ExamPaperSummaryFragment extends BaseFragment{

    /**
     * Set by bindViews in onCreateView before requestDetail runs, so they are assigned before any
     * detail reply can be handled.
     */
    private TextView paperTypeView, examTimeView, scoreView, questionCountView, timeRangeView, repeatCountView;
    /**
     * Indexed directly by the paper type code in the detail reply: code 1 shows 综合卷 and code 4
     * shows 迷你卷, while slot 0 is an empty string.
     */
    private String[] paperTypeNames = { "", "综合卷", "单科卷", "自测卷", "迷你卷" };
    /**
     * Null when the no-argument constructor was used; requestExamPaperDetail then sends nothing.
     */
    private ExamPaperModel examPaper;

    public ExamPaperSummaryFragment() {
    }

    public ExamPaperSummaryFragment(ExamPaperModel examPaper) {
        this.examPaper = examPaper;
    }

    @Override
    protected void onMessageResult(int msg, Object obj) {
        // Null and String results return early, so only other objects reach the ResultObject cast
        // below.
        if (obj == null || obj instanceof String) {
            return;
        }
        switch (msg) {
        case 1283:
            handleDetailResult((ResultObject) obj);
            break;
        default:
            break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from container are applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_exampaper_summary, null);
        bindViews(view);

        // Sent only after bindViews, so the reply handler has views to write to.
        requestDetail();
        return view;
    }

    
    @Override
    public void onSelectedFragment(boolean checkResetLayout) {
    }
    
    private void requestDetail() {
        requestExamPaperDetail();
    }

    private void bindViews(View view) {
        paperTypeView = (TextView) view.findViewById(R.id.paperTypeView);
        examTimeView = (TextView) view.findViewById(R.id.examTimeView);
        scoreView = (TextView) view.findViewById(R.id.scoreView);
        questionCountView = (TextView) view.findViewById(R.id.questionCountView);
        timeRangeView = (TextView) view.findViewById(R.id.timeRangeView);
        repeatCountView = (TextView) view.findViewById(R.id.repeatCountView);
    }

    private void handleDetailResult(ResultObject result) {
        // Any code other than 200, or missing data, leaves every view unchanged.
        if (result.getHead().getCode() == 200) {
            GetExamPaperDetailResultData data = ResultObject.getData(result, GetExamPaperDetailResultData.class);
            if (data != null) {
                String paperType = paperTypeNames[data.getPaperTypes()];
                paperTypeView.setText(paperType);
                // Each line is built from a resource format string that receives the raw reply
                // value as its argument.
                examTimeView.setText(getActivity().getString(R.string.examTime, data.getExamTimeLength()));
                scoreView.setText(getActivity().getString(R.string.score, NumberFormatUtil.doubleTrans(data.getTotalScore())));
                questionCountView.setText(getActivity().getString(R.string.questionCount, data.getQuestionCount()));
                // Begin and end times are each passed through DateFormatUtil.formatToYear and then
                // placed into one timeRange string.
                timeRangeView.setText(getActivity().getString(R.string.timeRange,
                        DateFormatUtil.formatToYear(data.getBeginTime()), DateFormatUtil.formatToYear(data.getEndTime())));
                String repeatCount;
                // A repeat count of 0 is shown as 不限; any other count is shown as its number, so 3
                // shows "3".
                if (data.getRepeatCount() == 0) {
                    repeatCount = "不限";
                } else {
                    repeatCount = String.valueOf(data.getRepeatCount());
                }
                repeatCountView.setText(repeatCount);
            }
        }
    }

    private void requestExamPaperDetail() {
        if (examPaper == null) {
            return;
        }
        // The reply arrives later through networkHandler and is routed to onMessageResult as
        // message 1283.
        PaperApi.getExamPaperDetail(networkHandler, examPaper.getExamRoundId());
    }
}
