package com.hb.wmgct.net.model.question.strengthen;

import com.hb.wmgct.net.model.question.real.GetRealExamPointListResultData;

/**
 * 强化练习知识点
 */
public class GetStrengthenExamPointListResultData extends GetRealExamPointListResultData {
}
