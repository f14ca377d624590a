/*
 * Shows a user's past attempts at one paper, newest first, and gives each row one action button:
 * share to unlock answers, view answers, or start, continue or redo the paper. Outside code sets
 * the paper type and name, the status and the shared flag, and the status and shared setters
 * redraw every row. A share-to-unlock click sends a share-content request through shareHandler,
 * whose replies come back to handleShareContent, onShareRecorded and handleShareStatus. Together
 * they open the share dialog, re-query the shared state after the server records a share, then
 * update the flag, broadcast it and redraw. pageNumber tracks the next page to load and is reset
 * by cleanData.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.util.Logger;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.BasicDataApi;
import com.hb.wmgct.net.interfaces.NetworkResponseHandler;
import com.hb.wmgct.net.interfaces.PaperApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;
import com.hb.wmgct.net.model.paper.AnswerHistoryModel;
import com.hb.wmgct.net.model.paper.JudgeIsSharedResultData;
import com.hb.wmgct.ui.BaseActivity;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.util.DateFormatUtil;
import com.hb.wmgct.util.ListSortUtil;
import com.hb.wmgct.util.NumberFormatUtil;
import com.hb.wmgct.util.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.android.eventbus.eventbus.EventBus;

public class AnswerHistoryAdapter extends ListDataAdapter<AnswerHistoryModel> implements View.OnClickListener {

    /**
     * Paging counter that starts at 1; addPageNumber raises it by one and cleanData puts it back
     * to 1.
     */
    private int pageNumber = 1;
    private String paperName = "";
    private int paperType;
    /**
     * Picks the button label for rows not yet marked: 1 gives "start", 2 gives "continue", and any
     * other value gives "redo".
     */
    private int status = 1;
    /**
     * Chooses between actionType 1 (share to unlock) and 2 (view answers) for marked rows;
     * setShared or a share-status reply changes it.
     */
    private boolean shared;

    public AnswerHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void addDataToFooter(List<AnswerHistoryModel> addItems) {
        if (items == null) {
            items = new ArrayList<AnswerHistoryModel>();
        }
        if (addItems != null) {
            for (AnswerHistoryModel dto : addItems) {
                if (items.indexOf(dto) < 0) {
                    items.add(items.size(), dto);
                }
            }
            ListSortUtil.sortList(items, "enterTime", "DESC");
            notifyDataSetChanged();
        }
    }

    @Override
    public void addDataToHeader(List<AnswerHistoryModel> addItems) {
        if (items == null) {
            items = new ArrayList<AnswerHistoryModel>();
        }
        if (addItems != null) {
            for (int i = addItems.size() - 1; i >= 0; i--) {
                AnswerHistoryModel dto = addItems.get(i);
                if (items.indexOf(dto) < 0) {
                    items.add(0, dto);
                }
            }
            ListSortUtil.sortList(items, "enterTime", "DESC");
            notifyDataSetChanged();
        }
    }

    public void addPageNumber() {
        this.setPageNumber(this.getPageNumber() + 1);
    }

    @Override
    public void cleanData() {
        this.setPageNumber(1);
        super.cleanData();
    }

    public int getPageNumber() {
        return pageNumber;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnswerHistoryViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_answer_history, null);
            viewHolder = new AnswerHistoryViewHolder();
            viewHolder.indexText = (TextView) convertView.findViewById(R.id.answer_history_index_text);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.answer_history_time_text);
            viewHolder.conquerText = (TextView) convertView.findViewById(R.id.answer_history_conquer_text);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.answer_history_score_rank_text);
            viewHolder.modeText = (TextView) convertView.findViewById(R.id.answer_history_mode_text);
            viewHolder.actionButton = (TextView) convertView.findViewById(R.id.paper_history_action_button);
            // The adapter itself is the click listener, registered once per inflated row; the
            // holder, set as the button's tag below, tells onClick which row and which action were
            // tapped.
            viewHolder.actionButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AnswerHistoryViewHolder) convertView.getTag();
        }

        AnswerHistoryModel dto = getItem(position);

        // The position is stored on each bind because a recycled row can move to a different
        // position.
        viewHolder.position = position;
        viewHolder.indexText.setText(String.valueOf(position + 1));
        viewHolder.dateText.setText(DateFormatUtil.formatToYear(dto.getEnterTime()));

        // Only the last row shows the conquer percentage; every other row shows "-". With the
        // descending sort from the add methods, the last row is the entry with the earliest
        // enterTime.
        if (position != getCount() - 1) {
            viewHolder.conquerText.setText(Html.fromHtml(context.getString(R.string.paper_conquer_text, "-")));
        } else {
            viewHolder.conquerText.setText(Html.fromHtml(context.getString(R.string.paper_conquer_text, NumberFormatUtil.doubleTrans(dto.getConquer())+"%")));
        }
        viewHolder.scoreText.setText(Html.fromHtml(context.getString(R.string.paper_score_text, NumberFormatUtil.doubleTrans(dto.getScore()))));
        if (dto.getExamMode() == 1) {
            viewHolder.modeText.setText(Html.fromHtml(context.getString(R.string.paper_mode_text, "模考")));
        } else if (dto.getExamMode() == 2) {
            viewHolder.modeText.setText(Html.fromHtml(context.getString(R.string.paper_mode_text, "练习")));
        }
        // Marked rows offer sharing or answer viewing depending on the shared flag; unmarked rows
        // get actionType 3 and a label chosen by status.
        if (dto.isMarkComplete()) {
            if (!shared) {
                viewHolder.actionType = 1;
                viewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_paper_history_blue, 0, 0,
                        0);
                viewHolder.actionButton.setText("分享解锁答案");
            } else {
                viewHolder.actionType = 2;
                viewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_paper_history_yellow, 0,
                        0, 0);
                viewHolder.actionButton.setText("查看答案");
            }
        } else {
            viewHolder.actionType = 3;
            // Clears any icon left on the button by a recycled row that had been marked.
            viewHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            if (status == 1) {
                viewHolder.actionButton.setText("开始做题");
            } else if (status == 2) {
                viewHolder.actionButton.setText("继续做题");
            } else {
                viewHolder.actionButton.setText("重新做题");
            }
        }
        viewHolder.actionButton.setTag(viewHolder);
        return convertView;
    }


    @Override
    public void onClick(View v) {
        AnswerHistoryViewHolder viewHolder = (AnswerHistoryViewHolder) v.getTag();
        if (viewHolder != null) {
            AnswerHistoryModel dto = getItem(viewHolder.position);
            examPaperId =dto.getExamPaperId();
            switch (viewHolder.actionType) {
                case 1:
                    requestShareContent(examPaperId);
                    break;
                case 2:
                    // Opens PaperCoreActivity in non-exam mode with the paper name, the paper and
                    // history answer ids, the exam mode and the paper type.
                    Intent intent = new Intent();
                    intent.setClass(context, PaperCoreActivity.class);
                    intent.putExtra("param_exampager_name", paperName);
                    intent.putExtra("param_answerpager_id", dto.getExamPaperId());
                    intent.putExtra("param_history_answerpager_id", dto.getHistoryAnswerExamPaperId());
                    intent.putExtra("param_model", dto.getExamMode());
                    intent.putExtra(".PARAM_EXAMPAPER_TYPE", paperType);
                    intent.putExtra("param_is_exam", false);
                    context.startActivity(intent);
                    break;
                case 3:
                    // Posts 1 when paperType is 3 and 2 otherwise, as an Integer on the
                    // ".CONTINUE_TO_EXAM" event, for a subscriber to act on.
                    int begin = 1;
                    if (paperType == 3) {
                        begin = 1;
                    } else {
                        begin = 2;
                    }
                    EventBus.getDefault().post(Integer.valueOf(begin),
                            ".CONTINUE_TO_EXAM");
                    break;
            }
        }

    }

    public synchronized void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Stores the type and name that a view-answers click later passes to PaperCoreActivity; the
     * type also selects the value a continue click posts.
     */
    public void setPaperType(int paperType, String paperName) {
        this.paperType = paperType;
        this.paperName = paperName;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
        notifyDataSetChanged();
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * The handler for all three share requests; AnswerHistoryShareCallback also sends its
     * share-success report through it, so every reply reaches AnswerHistoryHandler.
     */
    NetworkResponseHandler shareHandler = new AnswerHistoryHandler(this);
    private ShareDialog shareDialog;
    private String examPaperId;
    /**
     * Acts only when the head code is 200 and the data parses. It then stores the flag, posts it
     * as a Boolean on ".SHARED" and redraws so marked rows switch between sharing and viewing.
     */
    void handleShareStatus(ResultObject result) {
        if (result.getHead().getCode() == 200) {
            JudgeIsSharedResultData shareData = ResultObject.getData(result, JudgeIsSharedResultData.class);
            if (shareData == null) {
                return;
            }
            shared = shareData.isShared();
            EventBus.getDefault().post(new Boolean(shared),
                    ".SHARED");
            notifyDataSetChanged();
        }
    }
    private void requestShareStatus(String examPaperId){
        PaperApi.judgeIsShared(shareHandler,
                20,
                 examPaperId);
    }
    /**
     * When the head code is 200, opens the share dialog built from the returned content, with a
     * before-share cancel listener and an after-share listener that reports a successful share.
     */
    void handleShareContent(ResultObject result) {
        if (result.getHead().getCode() == 200) {
            final GetShareContentResultData shareData = ResultObject.getData(
                    result, GetShareContentResultData.class);
            // 打开分享界面
            shareDialog = new ShareDialog(
                    context, shareData);
            shareDialog.showChices();
            shareDialog.setBeforeShareListener(new ShareCancelCallback(this));
            shareDialog
                    .setAfterShareListener(new AnswerHistoryShareCallback(this, shareData));
        }
    }

    /**
     * Sends the request only when the context is a BaseActivity or a BaseFragmentActivity; for any
     * other context nothing is requested.
     */
    private void requestShareContent(String examPaperId){
        if (context instanceof BaseActivity) {
            BasicDataApi.getShareContent(shareHandler,
                    20,  examPaperId, 1);
        } else if (context instanceof BaseFragmentActivity) {
            BasicDataApi.getShareContent(shareHandler,
                    20,  examPaperId, 1);
        }
    }

    /**
     * Runs when the server acknowledges a share. It re-queries the shared state for the paper
     * stored by the last click, and that reply then reaches handleShareStatus.
     */
    final void onShareRecorded(ResultObject result) {
        if (result.getHead().getCode() == 200) {
            Logger.d("","分享成功后通知服务器啦=");
            requestShareStatus(examPaperId);
        }
    }
}
