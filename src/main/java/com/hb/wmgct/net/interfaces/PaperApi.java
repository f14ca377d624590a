/*
 * Queues exam paper requests (paper lists, test and exam paper info and detail, answered papers,
 * question lists, answer submission and a share check) on the HttpTaskRunner singleton, naming
 * PaperNetwork and the target method as strings. Codes 1281 to 1289 do not follow declaration
 * order: the list call is 1285 and the plain test question list is 1286. Answer submission and the
 * share check use 1298 to 1300. Each call wraps its arguments in an Object[] and hands it to
 * setTask with the caller's Handler.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.PaperNetwork;
import com.hb.wmgct.net.model.paper.ReplyDtoModel;
import com.hb.wmgct.net.model.paper.SingleQuestionAnswerModel;

import java.util.List;

public class PaperApi {
    public static void getExamPaperList(Handler handler, int type, int pageNum, String from, int gradeId, int pageIndex) {
        // The order is type, pageNum, from, gradeId, pageIndex, with every int turned into text;
        // type 1, pageNum 20, gradeId 3 and pageIndex 0 give "1", "20", from, "3", "0".
        Object[] params = {String.valueOf(type), String.valueOf(pageNum), from, String.valueOf(gradeId), String.valueOf(pageIndex)};
        HttpTaskRunner.getInstance().setTask(1285, handler,
                PaperNetwork.class.getName(), "getExamPaperList", params);
    }

    public static void getTestPaperInfo(Handler handler, String testId) {
        Object[] params = {testId};
        HttpTaskRunner.getInstance().setTask(1281, handler,
                PaperNetwork.class.getName(), "getTestPaperInfo", params);
    }

    public static void getExamPaperInfo(Handler handler, String examId) {
        Object[] params = {examId};
        HttpTaskRunner.getInstance().setTask(1282, handler,
                PaperNetwork.class.getName(), "getExamPaperInfo", params);
    }

    public static void getExamPaperDetail(Handler handler, String id) {
        Object[] params = {id};
        HttpTaskRunner.getInstance().setTask(1283, handler,
                PaperNetwork.class.getName(), "getExamPaperDetail", params);
    }

    public static void getAnsweredPaperList(Handler handler, String id) {
        Object[] params = {id};
        HttpTaskRunner.getInstance().setTask(1284, handler,
                PaperNetwork.class.getName(), "getAnsweredPaperList", params);
    }

    public static void getExamPaperQuestionList(Handler handler, String paperId, boolean isExercise) {
        // The flag is sent as the text "true" or "false".
        Object[] params = {paperId, String.valueOf(isExercise)};
        HttpTaskRunner.getInstance().setTask(1288, handler,
                PaperNetwork.class.getName(), "getExamPaperQuestionList", params);
    }

    public static void getAnsweredTestPaperQuestionList(Handler handler, String testId, String identifier) {
        Object[] params = {testId, identifier};
        HttpTaskRunner.getInstance().setTask(1287, handler,
                PaperNetwork.class.getName(), "getAnsweredTestPaperQuestionList", params);
    }

    public static void getAnsweredExamPaperQuestionList(Handler handler, String identifier, String uuid) {
        Object[] params = {identifier, uuid};
        HttpTaskRunner.getInstance().setTask(1289, handler,
                PaperNetwork.class.getName(), "getAnsweredExamPaperQuestionList", params);
    }

    public static void getTestPaperQuestionList(Handler handler) {
        // No argument is taken, so a one-element array holding an empty string is sent.
        Object[] params = {""};
        HttpTaskRunner.getInstance().setTask(1286, handler,
                PaperNetwork.class.getName(), "getTestPaperQuestionList", params);
    }

    public static void submitSingleQuestionAnswer(Handler handler, List<SingleQuestionAnswerModel> entity, int type) {
        // The answer list itself is a single element; only type is converted to text.
        Object[] params = {entity, String.valueOf(type)};
        HttpTaskRunner.getInstance().setTask(1298, handler,
                PaperNetwork.class.getName(), "submitSingleQuestionAnswer", params);
    }

    public static void submitAllQuestionAnswer(Handler handler, ReplyDtoModel entity, boolean isLastOne, String type, int currentPageIndex) {
        // entity is passed as the model object and isLastOne becomes "true" or "false". type is
        // already a String, and currentPageIndex is converted, so 2 becomes "2".
        Object[] params = {entity, String.valueOf(isLastOne), type, String.valueOf(currentPageIndex)};
        HttpTaskRunner.getInstance().setTask(1299, handler,
                PaperNetwork.class.getName(), "submitAllQuestionAnswer", params);
    }

    public static void judgeIsShared(Handler handler, int shareType, String targetId) {
        // shareType is sent as text ahead of the target id.
        Object[] params={String.valueOf(shareType),targetId};
        HttpTaskRunner.getInstance().setTask(1300, handler,
                PaperNetwork.class.getName(), "judgeIsShared", params);
    }
}
