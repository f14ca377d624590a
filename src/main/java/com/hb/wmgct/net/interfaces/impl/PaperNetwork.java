/*
 * Static wrappers for the exam paper endpoints under user/mobilePaperController on the configured
 * host. Each method puts its arguments into a HashMap, wraps it in a RequestObject, sends
 * requestObject.toString() through HttpUtil, and parses the reply into a ResultObject with
 * fastjson. Reads go through getRquestUrl_hb. The two methods that submit answers use
 * postRequestPortal_hb and choose their path from a numeric type string. Only getExamPaperList
 * converts the data, into a typed page stamped with the page number; the other methods return the
 * reply as parsed and keep no state between calls.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.paper.GetExamPaperListResultData;
import com.hb.wmgct.net.model.paper.ReplyDtoModel;
import com.hb.wmgct.net.model.paper.SingleQuestionAnswerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷
 *
 */
@SuppressWarnings("rawtypes")
public class PaperNetwork {

	/**
	 * 作用：获取试卷列表
	 * 参数：type  complete  subjectId  pageNo 页码  pageSize:每页条数
	 */
	public static ResultObject getExamPaperList(String type, String complete, String subjectId, String pageNo, String pageSize) {
		// Null if the call or parsing throws before assignment.
		ResultObject result = null;
		// All five values are sent as strings. Unlike the order lists, the caller chooses pageSize
		// here.
		Map map = new HashMap();//主数据
		map.put("type", type);
		map.put("complete", complete);
		map.put("subjectId", subjectId);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getMyPaperList", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
			if(requestObject != null){
				// getData runs whatever the head code is. If it yields null, stamping is skipped
				// and the data is left as parsed.
				GetExamPaperListResultData getExamPaperListResultData = com.hb.wmgct.net.model.ResultObject.getData(result, GetExamPaperListResultData.class);
				if(getExamPaperListResultData != null){
					// Integer.valueOf turns pageNo "2" into 2 on the typed page. A non-numeric
					// pageNo throws and is logged, and the unconverted result is returned because
					// the catch keeps it.
					getExamPaperListResultData.setPageNO(Integer.valueOf(pageNo));
					result.setData(getExamPaperListResultData);
				}
			}
		} catch (Exception e) {
			Logger.e("network", "getExamPaperList  error:", e);
		}
		return result;
	}

	/**
	 * 作用：获取试卷基本信息
	 * 参数：examRoundId
	 */
	public static ResultObject getExamPaperInfo(String examRoundId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("examRoundId", examRoundId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getTestPaperBaseInfo", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getExamPaperInfo  error:", e);
		}
		return result;
	}

	/**
	 * 作用：获取试卷详情
	 * 参数：examRoundId
	 */
	public static ResultObject getExamPaperDetail(String examRoundId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		// Sends the same examRoundId payload as getExamPaperInfo; only the path differs.
		map.put("examRoundId", examRoundId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getExaminationPaperInfo", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getExamPaperDetail  error:", e);
		}
		return result;
	}

	/**
	 * 作用：获取试题列表
	 * 参数：examRoundId  mandatorySubmission:交卷类型
	 */
	public static ResultObject getExamPaperQuestionList(String examRoundId, String mandatorySubmission) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("examRoundId", examRoundId);
		map.put("mandatorySubmission", mandatorySubmission);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getQuestionsOfExam", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getExamPaperQuestionList  error:", e);
		}
		return result;
	}


	/**
	 * 提交单个问题答案
	 */
	public static ResultObject submitSingleQuestionAnswer(List<SingleQuestionAnswerModel> answerList, String type) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		// Only the answer list goes into the body. type selects the endpoint and is never sent.
		map.put("answerList", answerList);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String url = "";
            // Integer.valueOf throws on a null or non-numeric type; the catch then returns null
            // without sending anything. "1" selects submitSelfTestOfSingleQuestion and "2" selects
            // submitSingleQuestion. Any other number leaves url as the empty string, which is
            // handed to postRequestPortal_hb.
            switch (Integer.valueOf(type)){
                case 1:
                    url = "user/mobilePaperController/submitSelfTestOfSingleQuestion";
                    break;
                case 2:
                    url = "user/mobilePaperController/submitSingleQuestion";
                    break;
            }
			// Answers go through postRequestPortal_hb, not through getRquestUrl_hb as the reads
			// do.
			String strHttpResult = HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), url, requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "submitSingleQuestionAnswer  error:", e);
		}
		return result;
	}

	/**
	 * 作用：提交全部问题答案
	 */
	public static ResultObject submitAllQuestionAnswer(ReplyDtoModel replyDto, String end, String takesExamsUserId, String type) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("replyDto", replyDto);
		map.put("end", end);
		// takesExamsUserId is sent under the key anonymityUserId, and end is passed through as
		// given.
		map.put("anonymityUserId", takesExamsUserId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = "";
            String url = "";
            // Same dispatch as submitSingleQuestionAnswer. "1" selects
            // submitSelfTestAnswerExamPaperOrPaperAnswer and "2" selects
            // submitAnswerExamPaperOrPaperAnswer. Other numbers keep the empty url, and a
            // non-numeric type throws before any request and yields null.
            switch (Integer.valueOf(type)){
                case 1:
                    url = "user/mobilePaperController/submitSelfTestAnswerExamPaperOrPaperAnswer";
                    break;
                case 2:
                    url = "user/mobilePaperController/submitAnswerExamPaperOrPaperAnswer";
                    break;
            }
            strHttpResult = HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), url, requestObject.toString());
            result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "submitAllQuestionAnswer  error:", e);
		}
		return result;
	}

    /**
     * 作用：判断是否已分享
     * 参数：businessType  businessValue
     */
    public static ResultObject judgeIsShared(String businessType, String businessValue) {
        ResultObject result = null;
        Map map = new HashMap();//主数据
        map.put("businessType", businessType);
        map.put("businessValue", businessValue);
        RequestObject requestObject = new RequestObject();
        requestObject.setData(map);
        try {
            // Both values are forwarded as given, and the reply is returned without checking its
            // code.
            String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/estimateShare", requestObject.toString());
            result = JSON.parseObject(strHttpResult, ResultObject.class);
        } catch (Exception e) {
            result = null;
            Logger.e("network", "judgeIsShared  error:", e);
        }
        return result;
    }

	/**
	 * 作用：加载已有的答案列表
     * 参数：answerExamPaperId
     *      historyAnswerExamPaperId:答卷Id
	 */
	public static ResultObject getAnsweredExamPaperQuestionList(String answerExamPaperId, String historyAnswerExamPaperId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("answerExamPaperId", answerExamPaperId);
		map.put("historyAnswerExamPaperId", historyAnswerExamPaperId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			// This method and getAnsweredTestPaperQuestionList send the same two keys to the same
			// getHadQuestionsOfSelfTestExam path, so with equal ids they make identical requests.
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getHadQuestionsOfSelfTestExam", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getAnsweredExamPaperQuestionList  error:", e);
		}
		return result;
	}

	/**
	 * 作用：获取自测试卷基本信息
	 * 参数：examRoundId
	 */
	public static ResultObject getTestPaperInfo(String examRoundId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("examRoundId", examRoundId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			// Sends the same examRoundId payload as getExamPaperInfo, but to
			// getSelfTestPaperBaseInfo.
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getSelfTestPaperBaseInfo", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getTestPaperInfo  error:", e);
		}
		return result;
	}

	/**
	 * 作用：获取自测试题列表（examRoundId 不随请求发送）
	 */
	public static ResultObject getTestPaperQuestionList(String examRoundId) {
		ResultObject result = null;
		// The data map stays empty, so every call sends the same body.
		Map map = new HashMap();//主数据
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getQuestionsOfSelfTestExam", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getTestPaperQuestionList  error:", e);
		}
		return result;
	}

	/**
	 * 作用：加载已答试卷的试题列表
	 * 参数：answerExamPaperId  historyAnswerExamPaperId
	 */
	public static ResultObject getAnsweredTestPaperQuestionList(String answerExamPaperId, String historyAnswerExamPaperId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		map.put("answerExamPaperId", answerExamPaperId);
		map.put("historyAnswerExamPaperId", historyAnswerExamPaperId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getHadQuestionsOfSelfTestExam", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getAnsweredTestPaperQuestionList  error:", e);
		}
		return result;
	}


	/**
	 * 作用：加载已答过的试卷列表
	 * 参数：examRoundId
	 */
	public static ResultObject getAnsweredPaperList(String examRoundId) {
		ResultObject result = null;
		Map map = new HashMap();//主数据
		// Same examRoundId key as the info calls, sent to getHistoryAnswerExamPaper. The reply is
		// not converted.
		map.put("examRoundId", examRoundId);
		RequestObject requestObject = new RequestObject();
		requestObject.setData(map);
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/mobilePaperController/getHistoryAnswerExamPaper", requestObject.toString());
			result = JSON.parseObject(strHttpResult, ResultObject.class);
		} catch (Exception e) {
			result = null;
			Logger.e("network", "getAnsweredPaperList  error:", e);
		}
		return result;
	}

}
