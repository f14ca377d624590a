/*
 * Wraps each question-bank server endpoint in a static method that returns the parsed reply. Each
 * method puts its arguments into a map keyed by the server's field names, wraps the map in a
 * RequestObject, and passes the request's text with an endpoint path under the configured server
 * host to HttpUtil.getRquestUrl_hb. The reply string is parsed with fastjson into a ResultObject.
 * If anything in the try block throws, the error is logged under the tag "network" and whatever
 * result was reached is returned, which is null if parsing never finished. A few methods decode
 * the payload into a typed result class and attach a page number or the caller's
 * ExaminationPointModel, so the reply carries that context back to the caller.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.course.ExaminationPointModel;
import com.hb.wmgct.net.model.question.AnswerModel;
import com.hb.wmgct.net.model.question.real.ExchangeResultData;
import com.hb.wmgct.net.model.question.real.GetExchangeRestCountResultData;
import com.hb.wmgct.net.model.question.real.GetRealQuestionListResultData;
import com.hb.wmgct.net.model.question.real.GetRealQuestionYearListResultData;
import com.hb.wmgct.net.model.question.real.JudgeIsExchangedResultData;

import java.util.HashMap;
import java.util.List;

/**
 * Has no fields, so the methods share no state and can be called in any order; each call stands
 * alone.
 */
public class QuestionNetwork {

    // 获取我的题库章节列表
    public static ResultObject getMyChapterList(String subjectId, String type) {
        // Keys are the server-side parameter names; arguments go in as given, and a null argument
        // is still stored, because HashMap accepts null values.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("subjectId", subjectId);
        dataMap.put("type", type);

        // Stays null if the request or the parse throws, so callers must check for null before
        // reading the head or data.
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            // The serialized RequestObject is the whole payload, and the path is relative to the
            // host from AppConfig; getRquestUrl_hb returns the reply as a string, so this method
            // waits for it.
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getChapterInfo",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            // The exception is swallowed after logging, so a network failure reaches the caller
            // only as a null return.
            Logger.e("network", "getMyChapterList  error:", e);
        }
        return result;

    }

    // 获取我的题库列表
    public static ResultObject getMyEnumerationList(String chapterId, String type) {
        // Same flow as the chapter list, but keyed by chapterId, which narrows the list to a
        // single chapter.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("chapterId", chapterId);
        dataMap.put("type", type);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getEnumerationList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getMyEnumerationList  error:", e);
        }
        return result;

    }

    // 获取真题考点列表
    public static ResultObject getRealExamPointList(String enumerationId) {
        // Takes only the enumeration id, so the points returned depend on that one value.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("enumerationId", enumerationId);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRealQuestionPointList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getRealExamPointList  error:", e);
        }
        return result;

    }

    // 随机错题列表，暂不请求服务器，始终返回 null
    public static ResultObject getRandomWrongQuestionList(String type) {
        // The map and request are built, but the method returns before any call to HttpUtil, so
        // the type argument never leaves this method and callers get the same null as on a failed
        // request.
        HashMap<String, String> dataMap = new HashMap<String, String>();

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        return null;

    }

    // 产品SKU列表
    public static ResultObject getProduceSkuList(String type) {
        // The type string is the only filter sent to the SKU endpoint.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("type", type);


        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getProduceSku",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getProduceSkuList  error:", e);
        }
        return result;
    }

    // 强化题库列表
    public static ResultObject getStrengthenQuestionList(String type) {
        // The type argument is not put into the map, so this request carries an empty data map.
        HashMap<String, String> dataMap = new HashMap<String, String>();

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getStrengthenQuestionInfo",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getStrengthenQuestionList  error:", e);
        }
        return result;

    }

    // 强化题库考点列表
    public static ResultObject getStrengthenExamPointList(String enumerationId) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // Sent to a different endpoint from getRealExamPointList, although both take the same
        // enumerationId key.
        dataMap.put("enumerationId", enumerationId);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getSynchronousEnumerationQuestionInfoList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getStrengthenExamPointList  error:", e);
        }
        return result;

    }
    // 错误题库列表
    public static ResultObject getWrongQuestionList(String type) {
        // As with the strengthen list, type is not added, so the data map stays empty.
        HashMap<String, String> dataMap = new HashMap<String, String>();

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getWrongStatisticalQuestionList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getWrongQuestionList  error:", e);
        }
        return result;

    }


    // 错误题库考点列表
    public static ResultObject getWrongExamPointList(String enumerationId) {
        // Pairs with getWrongQuestionList: an enumerationId from that list selects its points
        // here.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("enumerationId", enumerationId);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getWrongEnumerationQuestionList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getWrongExamPointList  error:", e);
        }
        return result;

    }

    // 强化题库和错误题库的题目内容
    public static ResultObject getStrengthenOrWrongQuestionContent(String syllabusId, String syllabusType, String wrong) {
        // One endpoint serves both strengthen and wrong-question content; the wrong string is sent
        // unchanged and is the only parameter besides the syllabus pair.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        dataMap.put("wrong", wrong);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getQuestionItem",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getStrengthenOrWrongQuestionContent  error:", e);
        }
        return result;

    }

    //  真题科目列表
    public static ResultObject getRealQuestionSyllabusList(String type) {
        // No parameters are added; the type argument is not sent.
        HashMap<String, String> dataMap = new HashMap<String, String>();

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRealQuestionList",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionSyllabusList  error:", e);
        }
        return result;

    }

    //  真题年份列表
    public static ResultObject getRealQuestionYearsList(String pageNo) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("pageNo", pageNo);
        // Page size is fixed at 6, so pageNo "2" asks the server for the second block of six rows.
        dataMap.put("pageSize", "6");
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRealQuestionListByYear",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
            // Only a reply whose head code is 200 is reshaped; other replies are returned exactly
            // as parsed. If getHead() returns null, the NullPointerException is caught and the
            // parsed result is still returned, with its payload untyped.
            if (result != null && result.getHead().getCode() == 200) {
                // Converts the generic data payload into the year-list type so that the page
                // number can be stored on it.
                GetRealQuestionYearListResultData resultData = ResultObject.getData(result, GetRealQuestionYearListResultData.class);
                // Puts the requested page onto the returned data. A non-numeric pageNo such as
                // "abc" throws NumberFormatException here, which is logged, and the reply comes
                // back with its untyped data.
                resultData.setPageNO(Integer.valueOf(pageNo));
                // Replaces the raw payload with the typed object, so callers of this method read a
                // GetRealQuestionYearListResultData rather than the parsed JSON.
                result.setData(resultData);

            }
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionYearsList  error:", e);
        }
        return result;

    }

    //  真题题目列表
    public static ResultObject getRealQuestionQuestionsList(String type) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("type", type);
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRealQuestionListByType",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
            if (result != null && result.getHead().getCode() == 200) {
                GetRealQuestionListResultData resultData = ResultObject.getData(result, GetRealQuestionListResultData.class);
                // No paging parameters are sent, so the page is recorded as 1 on every successful
                // reply.
                resultData.setPageNO(Integer.valueOf(1));
                result.setData(resultData);

            }
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionQuestionsList  error:", e);
        }
        return result;

    }
    //  真题索引题目列表
    public static ResultObject getRealQuestionIndexList(String syllabusId, String syllabusType, String year, String questionType) {
        // The four filters select the index entries for one syllabus, year and question type; a
        // null filter is still put in the map.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        dataMap.put("year", year);
        dataMap.put("questionType", questionType);
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/mobileFindAnswerQuestionDtoByMRQQueryDto",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionIndexList  error:", e);
        }
        return result;

    }
    //  真题答题内容
    public static ResultObject getRealQuestionContent(String syllabusId, String syllabusType, String year, String questionType) {
        // Takes the same four keys as getRealQuestionIndexList but calls the content endpoint, so
        // the reply holds question bodies rather than an index.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        dataMap.put("year", year);
        dataMap.put("questionType", questionType);
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRealQuestionContent",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionContent  error:", e);
        }
        return result;

    }
    //  真题答题内容
    public static ResultObject getRealQuestionContentByQuestionId(String questionId) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // Fetches one question by id, independent of any syllabus or year filter.
        dataMap.put("questionId", questionId);
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/mobileGetQuestionByQuestionId",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getRealQuestionContentByQuestionId  error:", e);
        }
        return result;

    }


    //  获取年份科目列表
    public static ResultObject getYearInfoList(String syllabusId, String syllabusType) {
        // Returns the years available for one syllabus.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getQuestionYearInfos",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getYearInfoList  error:", e);
        }
        return result;

    }

    // 判断考点是否已经兑换
    public static ResultObject judgeIsExchanged(String syllabusId, String syllabusType, String contentType, String questionObjectType, ExaminationPointModel pointModel) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        dataMap.put("contentType", contentType);
        // Here the question object type is sent under its own key, unlike exchange, which renames
        // it.
        dataMap.put("questionObjectType", questionObjectType);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/ifExchangedSerSyn",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
            // Only null is checked, not the head code, so error replies are reshaped too. If the
            // conversion or setPointModel throws, the error is logged and the result goes back
            // with its untyped data.
            if (result != null) {
                JudgeIsExchangedResultData resultData = ResultObject.getData(result, JudgeIsExchangedResultData.class);
                // Attaches the caller's point to the reply, so the handler knows which examination
                // point the check was for.
                resultData.setPointModel(pointModel);
                result.setData(resultData);
            }
        } catch (Exception e) {
            Logger.e("network", "judgeIsExchanged  error:", e);
        }
        return result;
    }

    // 兑换
    public static ResultObject exchange(String syllabusId, String syllabusType, String contentType, String questionObjectType, ExaminationPointModel pointModel) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        dataMap.put("contentType", contentType);
        // contentType is dereferenced before the try block, so a null contentType throws
        // NullPointerException straight to the caller. Example: contentType "1" sends three keys;
        // "2" adds questionObjectType under the key questionType, for four.
        if (contentType.equals("2")) {
            dataMap.put("questionType", questionObjectType);
        }

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/exchangeSerSyn",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
            // Same reshaping as judgeIsExchanged: a non-null reply gets typed data carrying
            // pointModel, whatever its head code.
            if(result != null) {
                ExchangeResultData resultData = ResultObject.getData(result, ExchangeResultData.class);
                resultData.setPointModel(pointModel);
                result.setData(resultData);
            }
        } catch (Exception e) {
            Logger.e("network", "exchange  error:", e);
        }
        return result;

    }

    // 获取用户兑换剩余次数
    public static ResultObject getExchangeRestCount(String syllabusId, String syllabusType, String contentType, ExaminationPointModel pointModel) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("syllabusId", syllabusId);
        dataMap.put("syllabusType", syllabusType);
        // No question type is sent; the remaining count is asked for by syllabus and content type
        // only.
        dataMap.put("contentType", contentType);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getExchangeRestCount",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
            // As in the other exchange calls, any non-null reply is converted and given the
            // caller's point, with no check on the head code.
            if (result != null) {
                GetExchangeRestCountResultData resultData = ResultObject.getData(result, GetExchangeRestCountResultData.class);
                resultData.setPointModel(pointModel);
                result.setData(resultData);

            }
        } catch (Exception e) {
            Logger.e("network", "getExchangeRestCount  error:", e);
        }
        return result;

    }
    // 提交题目答案
    public static ResultObject submitQuestionAnswer(List<AnswerModel> answers, String questionCategory, String enterType) {
        // Values are Objects here because the answers list goes into the map as-is next to the
        // string fields; turning it into request text is left to RequestObject.
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("answers", answers);
        dataMap.put("questionCategory", questionCategory);
        // enterType is read before the try block, so null throws NullPointerException to the
        // caller. An empty string leaves the key out, so "" and a real value give different
        // payloads.
        if(!enterType.equals("")){
            dataMap.put("enterType", enterType);
        }


        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/postAllQuestion",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "submitQuestionAnswer  error:", e);
        }
        return result;

    }

    // 提交题目标记
    public static ResultObject submitQuestionMark(String id, String index, String subIndex, String marked) {
        // The mark is addressed by id plus index and subIndex, all passed as strings, with marked
        // as the new state.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("id", id);
        dataMap.put("index", index);
        dataMap.put("subIndex", subIndex);
        dataMap.put("marked", marked);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/setQuestionMark",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "submitQuestionMark  error:", e);
        }
        return result;

    }

    // 提交题目是否掌握
    public static ResultObject submitQuestionMaster(String questionId, String mastered) {
        // Sends a question id and its mastered flag; the reply is returned unchanged.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("questionId", questionId);
        dataMap.put("mastered", mastered);

        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getQuestionMastered",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "submitQuestionMaster  error:", e);
        }
        return result;

    }

    // 获取上次做题考点
    public static ResultObject getLastTimeExaminePoint(String questionCategory) {
        HashMap<String, String> dataMap = new HashMap<String, String>();
        // questionCategory is the only key, so the server returns the last point for that category
        // alone.
        dataMap.put("questionCategory", questionCategory);


        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getLastQuestionInfo",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            Logger.e("network", "getLastTimeExaminePoint  error:", e);
        }
        return result;

    }

    // 获取推荐商品
    public static ResultObject getRecommendingCommodities(String type) {
        // The type argument is not added, so the request carries an empty data map.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        ResultObject result = null;

        RequestObject request = new RequestObject();
        request.setData(dataMap);
        try {
            String returnValue = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
                            .getServerHost(), "user/question/getRecommendCommodity",
                    request.toString());
            result = JSON.parseObject(returnValue, ResultObject.class);
        } catch (Exception e) {
            // As in every method that sends a request, the failure is logged and the caller gets
            // null, so a null return cannot tell a network error apart from an unparseable reply.
            Logger.e("network", "getRecommendingCommodities  error:", e);
        }
        return result;
    }




}
