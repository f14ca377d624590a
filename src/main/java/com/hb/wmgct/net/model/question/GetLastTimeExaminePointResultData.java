/*
 * Carries one result with an entry type, question and syllabus ids and names, a subject name, a
 * year and several int flags. Every String field is initialised to an empty string, so its getter
 * returns a non-null value until a setter runs. The int fields have no initialiser and read as 0
 * until set.
 */
package com.hb.wmgct.net.model.question;

public class GetLastTimeExaminePointResultData {


    /**
     * Int field with no initialiser, so it reads 0 when the result never sets it.
     */
    private int enterType;

    private int questionType;
    /**
     * The String fields below start as empty strings, but their setters store whatever they are
     * given, including null, and the getters return it unchanged.
     */
    private String syllabusId = "";
    private String syllabusName = "";
    private int syllabusType;
    private int questionIsAnswerLog;
    private String questionId = "";
    private String questionName = "";
    private String subjectName = "";
    private String year = "";

    public int getEnterType() {
        return enterType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionIsAnswerLog() {
        return questionIsAnswerLog;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSyllabusId() {
        return syllabusId;
    }

    public String getSyllabusName() {
        return syllabusName;
    }

    public int getSyllabusType() {
        return syllabusType;
    }

    public String getYear() {
        return year;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIsAnswerLog(int questionIsAnswerLog) {
        this.questionIsAnswerLog = questionIsAnswerLog;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSyllabusId(String syllabusId) {
        this.syllabusId = syllabusId;
    }

    public void setSyllabusName(String syllabusName) {
        this.syllabusName = syllabusName;
    }

    public void setSyllabusType(int syllabusType) {
        this.syllabusType = syllabusType;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
