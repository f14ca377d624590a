/*
 * One paper in a product catalog: its id, name, score and question count, all stored as given with
 * no checks.
 */
package com.hb.wmgct.net.model.store;

import java.io.Serializable;

public class ProductPaperCatalogModel implements Serializable {
    private String paperId;
    private String paperName;
    /**
     * The score is a double and the count an int; nothing here relates one to the other.
     */
    private double paperScore;
    private int questionCount;

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
