/*
 * Shows the user's strengthen questions in a grid. onCreate binds the views and configures them,
 * and that setup ends by locking the loading state and asking QuestionApi for the list through
 * networkHandler. The reply comes back to onMessageResult under result code 774.
 * handleStrengthenResult then either fills the adapter or swaps the grid for the empty view, and a
 * non-200 head shows the server message as a toast.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.QuestionApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.question.strengthen.GetStrengthenQuestionListResultData;
import com.hb.wmgct.net.model.question.strengthen.StrengthenQuestionModel;
import com.hb.wmgct.ui.BaseFragmentActivity;
import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.CustomTitleBar.STYLES_LEFT_BUTTON;
import com.hb.wmgct.util.ToastUtil;

import java.util.List;

public class MyStrengthenQuestionActivity extends BaseFragmentActivity implements View.OnClickListener {

    private CustomTitleBar titleBar;
    private GridView gridView;
    private SubjectAdapter adapter;
    private LinearLayout emptyView;
    private List<StrengthenQuestionModel> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strengthen_answer_history_activity);

        // bindViews must run before setupViews, because setupViews uses titleBar and gridView
        // right away and sends the request whose reply needs the adapter.
        bindViews();
        setupViews();
    }

    @Override
    protected void onMessageResult(int resultCode, Object resultObject) {
        // A null result object is dropped here, so neither the grid nor the empty view changes for
        // it.
        if (resultObject != null) {
            switch (resultCode) {
            case 774:
                handleStrengthenResult((ResultObject)resultObject);
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        default:
            break;
        }

    }

    private void bindViews() {
        titleBar = (CustomTitleBar)findViewById(R.id.questionTitlebar);
        gridView = (GridView)findViewById(R.id.gv_chapter_gridview);
        emptyView = (LinearLayout)findViewById(R.id.question_rel_no_data);
    }

    private void setupViews() {
        titleBar.setCenterText("我的强化题");
        titleBar.setLeftButtonStyle(STYLES_LEFT_BUTTON.TYPE_BACK);
        titleBar.setOnTitleClickListener(new TitleBarFinishListener(this));
        // The adapter is attached before the request is sent, so handleStrengthenResult always has
        // an adapter to add data to.
        adapter = new SubjectAdapter(this);
        gridView.setAdapter(adapter);

        requestQuestionList();
    }

    private void requestQuestionList() {
        lockLoadData();
        QuestionApi.getStrengthenQuestionList(networkHandler);
    }

    private void handleStrengthenResult(ResultObject resultObject) {
        // Only a head code of 200 is read as data; any other code only shows the head message as a
        // toast, and the views keep their current visibility.
        if (resultObject.getHead().getCode() == 200) {
            GetStrengthenQuestionListResultData resultData = ResultObject.getData(resultObject,
                    GetStrengthenQuestionListResultData.class);

            questionList = resultData.getStrengthenQuestionList();
            // A null or zero-length list shows emptyView and hides the grid; otherwise the grid is
            // shown and the list is passed to the adapter through addDataToHeader.
            if (questionList != null && questionList.size() > 0) {
                emptyView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                adapter.addDataToHeader(questionList);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(MyStrengthenQuestionActivity.this, resultObject.getHead().getMessage());
        }
    }

}
