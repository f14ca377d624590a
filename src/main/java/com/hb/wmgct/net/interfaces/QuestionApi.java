/*
 * Turns each question-bank request into a task for the shared HttpTaskRunner instance. Every
 * method packs its arguments into an Object array, converting ints and booleans to strings with
 * String.valueOf, then passes that array with a numeric task id, the handler, the QuestionNetwork
 * class name and a method name string. The class keeps no state and returns nothing, so the
 * handler is the only link the caller hands over for a reply. The exchange-related calls come in
 * overload pairs: the shorter form forwards a null point, and the longer one replaces it with a
 * new ExaminationPointModel before queuing.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.QuestionNetwork;
import com.hb.wmgct.net.model.course.ExaminationPointModel;
import com.hb.wmgct.net.model.question.AnswerModel;

import java.util.List;

/**
 * 功能：题库
 */
public class QuestionApi {

    /**
     * Takes no input but still sends a one-element params array rather than an empty one; every
     * no-argument method in this class does the same.
     */
    public static void getWrongQuestionList(Handler handler) {
        Object params[] = {""};
        // The method name is only a string literal, so the compiler does not check it against
        // QuestionNetwork, and renaming either side breaks the pairing without any build error.
        HttpTaskRunner.getInstance().setTask(772, handler,
                QuestionNetwork.class.getName(), "getWrongQuestionList", params);

    }

    /**
     * 方法功能：获取错题考点列表
     *
     * @param handler      （结果回调方法）
     * @param productSkuId 商品id（long）
     */
    public static void getWrongExamPointList(Handler handler, String productSkuId) {
        Object params[] = {productSkuId};
        // The sku id is forwarded as the String it arrives in, unchanged and unchecked, so a null
        // or empty id reaches the task as is.
        HttpTaskRunner.getInstance().setTask(773, handler,
                QuestionNetwork.class.getName(), "getWrongExamPointList", params);

    }

    /**
     * 方法功能：获取加强练习考点列表
     *
     * @param handler      （结果回调方法）
     * @param productSkuId 商品id（long）
     */
    public static void getStrengthenExamPointList(Handler handler, String productSkuId) {
        Object params[] = {productSkuId};
        // Same array shape as getWrongExamPointList; only task id 775 and the method name tell the
        // two requests apart.
        HttpTaskRunner.getInstance().setTask(775, handler,
                QuestionNetwork.class.getName(), "getStrengthenExamPointList", params);

    }

    /**
     * 方法功能：获取加强练习题目列表
     *
     * @param handler 加强练习-根据考点查看题目列表Handler
     */
    public static void getStrengthenQuestionList(Handler handler) {
        Object params[] = {""};
        HttpTaskRunner.getInstance().setTask(774, handler,
                QuestionNetwork.class.getName(), "getStrengthenQuestionList", params);

    }

    /**
     * 方法功能：题目标记
     *
     * @param handler      （结果回调方法）
     * @param questionId   （题目id）
     * @param productSkuId （商品skuId）
     * @param enumPointId  （考点id）
     * @param istransfrom  （是否转换）
     */
    public static void submitQuestionMark(Handler handler, String questionId, int productSkuId, int enumPointId, boolean istransfrom) {
        // Element order is the only thing tying each value to its meaning: question id, sku, point
        // id, flag. For sku 12, point 5 and true the array is {questionId, "12", "5", "true"}.
        Object params[] = {questionId, String.valueOf(productSkuId), String.valueOf(enumPointId), String.valueOf(istransfrom)};
        HttpTaskRunner.getInstance().setTask(776, handler,
                QuestionNetwork.class.getName(), "submitQuestionMark", params);

    }

    /**
     * 方法功能：模拟考场-根据试卷id、考点id查看考题内容
     *
     * @param handler      （结果回调方法）
     * @param productSkuId （商品skuId）
     * @param questionId   （题目id）
     * @param paperId      （试卷id）
     * @param directionID  （考点id）
     */
    public static void getRealQuestionContent(Handler handler, String productSkuId, String questionId, String paperId,
                                              String directionID) {
        // All four ids are already strings and go in signature order without conversion.
        Object params[] = {productSkuId, questionId, paperId, directionID};
        HttpTaskRunner.getInstance().setTask(777, handler,
                QuestionNetwork.class.getName(), "getRealQuestionContent", params);

    }

    /**
     * 方法功能：加强练习-加强练习/错题练习/智能速算/考点练习-查看题目详情
     *
     * @param handler      （结果回调方法）
     * @param questionId   （题目id）
     * @param productSkuId （商品skuId）
     * @param isJustify    （是否审题）
     */
    public static void getStrengthenOrWrongQuestionContent(Handler handler, String questionId, int productSkuId,
                                                           boolean isJustify) {
        // The boolean becomes "true" or "false" through String.valueOf. Because the elements are
        // plain Objects, swapping it with the sku here would still compile.
        Object params[] = {questionId, String.valueOf(productSkuId), String.valueOf(isJustify)};
        HttpTaskRunner.getInstance().setTask(784,
                handler, QuestionNetwork.class.getName(), "getStrengthenOrWrongQuestionContent", params);

    }

    /**
     * 方法功能：获取随机错题列表
     *
     * @param handler      （结果回调方法）
     */

    public static void getRandomWrongQuestionList(Handler handler) {
        Object params[] = {""};
        // Sends the same one-element array as getWrongQuestionList, so task id 785 and the method
        // name are all that distinguish the two.
        HttpTaskRunner.getInstance().setTask(785, handler,
                QuestionNetwork.class.getName(), "getRandomWrongQuestionList", params);

    }

    /**
     * 方法功能：智能速算-提交答题
     *
     * @param handler      （结果回调方法）
     * @param paperId      （试卷ID）
     * @param productSkuId （商品skuId）
     * @param answerList   （答题列表）
     */
    public static void submitQuestionAnswer(Handler handler, List<AnswerModel> answerList, int productSkuId,
                                            String paperId) {
        // The answer list is put in as the List object itself, not converted, making it the only
        // element here that is not a String.
        Object params[] = {answerList, String.valueOf(productSkuId), paperId};
        HttpTaskRunner.getInstance().setTask(786, handler,
                QuestionNetwork.class.getName(), "submitQuestionAnswer", params);

    }

    /**
     * 方法功能：题目掌握
     *
     * @param handler      （结果回调方法）
     * @param questionId   （题目id）
     * @param ismaster     （是否掌握）
     */
    public static void submitQuestionMaster(Handler handler, String questionId, boolean ismaster) {
        // Only two elements: no sku or point id goes with the mastered flag, unlike
        // submitQuestionMark.
        Object params[] = {questionId, String.valueOf(ismaster)};
        HttpTaskRunner.getInstance().setTask(787, handler,
                QuestionNetwork.class.getName(), "submitQuestionMaster", params);

    }

    /**
     * 方法功能：智能速算-判断当前考点是否被兑换
     *
     * @param handler
     *            （结果回调方法）
     */
    public static void judgeIsExchanged(Handler handler, String directionId, int yearID, int syllabus, int sku) {
        // Forwards null for the point; the overload below replaces it, so callers without a point
        // still send an object in the last slot.
        judgeIsExchanged(handler, directionId, yearID, syllabus, sku, null);
    }

    /**
     * Builds five elements with the point model last, the only element that is not a String.
     */
    public static void judgeIsExchanged(Handler handler, String directionId, int yearID, int syllabus, int sku,
                                        ExaminationPointModel point) {
        // Substituting a new empty model means the fifth element is never null.
        if (point == null) {
            point = new ExaminationPointModel();
        }
        // For directionId "d1", yearID 3, syllabus 1 and sku 12 the array is {"d1", "3", "1",
        // "12", point}.
        Object params[] = {directionId, String.valueOf(yearID), String.valueOf(syllabus), String.valueOf(sku), point};
        HttpTaskRunner.getInstance().setTask(788, handler,
                QuestionNetwork.class.getName(), "judgeIsExchanged", params);

    }

    /**
     * 方法功能：获取剩余兑换次数
     *
     * @param handler
     *            （结果回调方法）
     */
    public static void getExchangeRestCount(Handler handler, String directionId, int yearID, int sku) {
        // Forwards null like the short form of judgeIsExchanged, but takes no syllabus.
        getExchangeRestCount(handler, directionId, yearID, sku, null);
    }

    /**
     * 方法功能：获取剩余兑换次数
     *
     * @param handler
     *            （结果回调方法）
     */
    public static void getExchangeRestCount(Handler handler, String directionId, int yearID, int sku,
                                            ExaminationPointModel point) {
        // Same null substitution as in judgeIsExchanged, which keeps the last element non-null.
        if (null == point) {
            point = new ExaminationPointModel();
        }
        // Four elements, one fewer than judgeIsExchanged and exchange, because syllabus is not
        // sent.
        Object params[] = {directionId, String.valueOf(yearID), String.valueOf(sku), point};
        HttpTaskRunner.getInstance().setTask(789, handler,
                QuestionNetwork.class.getName(), "getExchangeRestCount", params);

    }

    /**
     * 方法功能：兑换
     *
     * @param handler
     *            （结果回调方法）
     */
    public static void exchange(Handler handler, String directionId, int yearID, int syllabus, int sku) {
        // Short form; the null point is replaced in the overload below.
        exchange(handler, directionId, yearID, syllabus, sku, null);
    }

    public static void exchange(Handler handler, String directionId, int yearID, int syllabus, int sku,
                                ExaminationPointModel point) {

        if (null == point) {
            point = new ExaminationPointModel();
        }
        // Identical layout to judgeIsExchanged. Only task id 790 and the method name separate the
        // exchange from the check, so mixing them up would queue the exchange task instead of the
        // query.
        Object params[] = {directionId, String.valueOf(yearID), String.valueOf(syllabus), String.valueOf(sku), point};
        HttpTaskRunner.getInstance().setTask(790, handler,
                QuestionNetwork.class.getName(), "exchange", params);

    }

    /**
     * 方法功能：模拟考场-获取试卷详细数据
     *
     * @param handler      （结果回调方法）
     * @param productSkuId （商品skuId）
     */

    public static void getRealExamPointList(Handler handler, String productSkuId) {

        Object params[] = {productSkuId};
        HttpTaskRunner.getInstance().setTask(770, handler,
                QuestionNetwork.class.getName(), "getRealExamPointList", params);

    }

    /**
     * 方法功能：模拟考场-模拟考场总页面顶部 显示大纲/模拟考场/模拟估分
     *
     * @param handler （结果回调方法）
     *
     */
    public static void getRealQuestionSyllabusList(Handler handler) {

        Object params[] = {""};
        HttpTaskRunner.getInstance().setTask(769, handler,
                QuestionNetwork.class.getName(), "getRealQuestionSyllabusList", params);

    }

    /**
     * 方法功能：模拟考场-获取往年真题的年份列表
     *
     * @param handler          （结果回调方法）
     * @param productSkuId 商品id（long）
     *
     */
    public static void getRealQuestionYearsList(Handler handler, String productSkuId) {

        Object params[] = {productSkuId};
        HttpTaskRunner.getInstance().setTask(803, handler,
                QuestionNetwork.class.getName(), "getRealQuestionYearsList", params);

    }

    /**
     * 方法功能：获取年份信息列表
     *
     * @param handler      （结果回调方法）
     * @param productSkuId 商品ID
     * @param syllabus     商品大纲类型
     */
    public static void getYearInfoList(Handler handler, String productSkuId, int syllabus) {

        // The int syllabus is turned into a string while the sku stays as passed. getMyChapterList
        // and getMyEnumerationList build the same two-element array under other ids.
        Object params[] = {productSkuId, String.valueOf(syllabus)};
        HttpTaskRunner.getInstance().setTask(771, handler,
                QuestionNetwork.class.getName(), "getYearInfoList", params);

    }

    /**
     * 方法功能：模拟考场-获取往年真题列表数据
     *
     * @param handler          （结果回调方法）
     * @param paperId
     */
    public static void getRealQuestionQuestionsList(Handler handler, String paperId) {

        Object params[] = {paperId};
        HttpTaskRunner.getInstance().setTask(802, handler,
                QuestionNetwork.class.getName(), "getRealQuestionQuestionsList", params);

    }

    /**
     * 方法功能：模拟考场-智能速算-最后一次智能速算提交的考点
     *
     * @param handler          （结果回调方法）
     * @param productSkuId 商品id（long）
     */
    public static void getLastTimeExaminePoint(Handler handler, int productSkuId) {

        // Unlike most methods here, the sku arrives as an int and is converted, so 12 becomes
        // "12".
        Object params[] = {String.valueOf(productSkuId)};
        HttpTaskRunner.getInstance().setTask(792, handler,
                QuestionNetwork.class.getName(), "getLastTimeExaminePoint", params);

    }

    /**
     * 方法功能：模拟考场-根据试卷id、考点id查看已生成试卷题目列表
     *
     * @param handler            （结果回调方法）
     * @param fetchBookNumber   （领书码）
     * @param orderDetailId    订单明细id（long）
     *
     */
    public static void getRealQuestionIndexList(Handler handler, String paperId, String orderDetailId,
                                                String productSkuId, String fetchBookNumber) {

        // Four strings in signature order; none is checked for null or empty before queuing.
        Object params[] = {paperId, orderDetailId, productSkuId, fetchBookNumber};
        HttpTaskRunner.getInstance().setTask(804, handler,
                QuestionNetwork.class.getName(), "getRealQuestionIndexList", params);

    }

    /**
     * 方法功能： 获取推荐商品
     *
     * @param handler （结果回调方法）
     *
     */
    public static void getRecommendingCommodities(Handler handler) {

        Object params[] = {""};
        HttpTaskRunner.getInstance().setTask(791, handler,
                QuestionNetwork.class.getName(), "getRecommendingCommodities", params);

    }

    /**
     * 方法功能：我的题库-获取章节练习列表
     *
     * @param handler          （结果回调方法）
     * @param productSkuId 商品ID
     * @param syllabus     商品大纲类型(年度、商品id)
     *
     */
    public static void getMyChapterList(Handler handler, String productSkuId, int syllabus) {

        Object params[] = {productSkuId, String.valueOf(syllabus)};
        HttpTaskRunner.getInstance().setTask(800, handler,
                QuestionNetwork.class.getName(), "getMyChapterList", params);

    }

    /**
     * 方法功能：我的题库-获取知识点列表
     *
     * @param handler          （结果回调方法）
     * @param productSkuId 商品ID
     * @param syllabus     商品大纲类型
     *
     */
    public static void getMyEnumerationList(Handler handler, String productSkuId, int syllabus) {

        Object params[] = {productSkuId, String.valueOf(syllabus)};
        HttpTaskRunner.getInstance().setTask(793, handler,
                QuestionNetwork.class.getName(), "getMyEnumerationList", params);

    }

    /**
     * 方法功能：获取商品列表
     *
     * @param handler  （结果回调方法）
     * @param category 商品显示类型
     *
     */
    public static void getProduceSkuList(Handler handler, int category) {

        // The category is the only element, so category 2 gives {"2"}.
        Object params[] = {String.valueOf(category)};
        HttpTaskRunner.getInstance().setTask(801, handler,
                QuestionNetwork.class.getName(), "getProduceSkuList", params);

    }

    /**
     * 方法功能：获取往年真题的考题内容
     *
     * @param handler        （结果回调方法）
     * @param questionInfoId 获取往年真题的考题内容（获取往年真题的年份列表得到）
     *
     */
    public static void getRealQuestionContentByQuestionId(Handler handler, String questionInfoId) {

        Object params[] = {questionInfoId};
        // The id passes through unchanged as the single element.
        HttpTaskRunner.getInstance().setTask(805,
                handler, QuestionNetwork.class.getName(), "getRealQuestionContentByQuestionId", params);

    }

}
