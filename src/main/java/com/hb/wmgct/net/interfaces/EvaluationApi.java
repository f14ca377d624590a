/*
 * Queues evaluation requests (overall assessment, ability trend, school conquest, per-type
 * analysis and the share link) on the HttpTaskRunner singleton, naming EvaluationNetwork and the
 * target method as strings. Codes run from 1537 to 1541 in declaration order. Each call wraps its
 * arguments in an Object[] and passes it with the caller's Handler.
 */
package com.hb.wmgct.net.interfaces;

import android.os.Handler;

import com.hb.wmgct.net.http.HttpTaskRunner;
import com.hb.wmgct.net.interfaces.impl.EvaluationNetwork;

public class EvaluationApi {
//    综合能力评估
    public static void getComprehensiveEvaluation(Handler handler, String examId) {
        Object[] params={examId};
        HttpTaskRunner.getInstance().setTask(1537,
                handler, EvaluationNetwork.class.getName(), "getComprehensiveEvaluation",
                params);
    }
    //学习能力趋势(获取列表)
    public static void getAbilityTrend(Handler handler, int examTB) {
        // Unlike most API classes here, this class boxes int arguments as Integer instead of
        // converting them to strings; searchType below is handled the same way.
        Object[] params={examTB};
        HttpTaskRunner.getInstance().setTask(1538,
                handler, EvaluationNetwork.class.getName(), "getAbilityTrend",
                params);
    }
    ///    获取院校征服
    public static void getSchoolConquer(Handler handler, String schoolCode) {
        Object[] params={schoolCode};
        HttpTaskRunner.getInstance().setTask(1539,
                handler, EvaluationNetwork.class.getName(), "getSchoolConquer",
                params);
    }
    //    考试、课程分析(获取详细数据)
    public static void getEvaluationByType(Handler handler, String examId, int searchType) {
        Object[] params={examId, searchType};
        HttpTaskRunner.getInstance().setTask(1540,
                handler, EvaluationNetwork.class.getName(), "getEvaluationByType",
                params);
    }

    ///    获取分享连接
    public static void getEvaluationShareUrl(Handler handler, String examId) {
        Object[] params={examId};
        HttpTaskRunner.getInstance().setTask(1541,
                handler, EvaluationNetwork.class.getName(), "getEvaluationShareUrl",
                params);
    }
}
