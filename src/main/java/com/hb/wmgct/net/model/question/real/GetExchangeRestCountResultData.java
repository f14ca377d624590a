/*
 * Result holding an int count and an ExaminationPointModel. The accessors are plain, with no
 * defaults, so the count reads 0 and the point model reads null until each is set.
 */
package com.hb.wmgct.net.model.question.real;

import com.hb.wmgct.net.model.course.ExaminationPointModel;

public class GetExchangeRestCountResultData {


    private int exchangeRestCount;
    private ExaminationPointModel pointModel;

    public int getExchangeRestCount() {
        return exchangeRestCount;
    }

    public ExaminationPointModel getPointModel() {
        return pointModel;
    }

    public void setExchangeRestCount(int exchangeRestCount) {
        this.exchangeRestCount = exchangeRestCount;
    }

    public void setPointModel(ExaminationPointModel pointModel) {
        this.pointModel = pointModel;
    }
}
