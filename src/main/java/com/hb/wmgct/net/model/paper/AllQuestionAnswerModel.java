/*
 * Carries one answer exchange: an anonymous user id, an end flag and a reply object. The reply is
 * created empty on first read, so callers can fill it without checking for null.
 */
package com.hb.wmgct.net.model.paper;

public class AllQuestionAnswerModel {

    private String anonymityUserId;
    private boolean end;
    private ReplyDtoModel replyDto;

    public String getAnonymityUserId() {
        return anonymityUserId;
    }

    /**
     * The same instance is returned on later calls, so changes made through it stay in this model;
     * passing null to setReplyDto makes the next read create a fresh empty one.
     */
    public ReplyDtoModel getReplyDto() {
        if (replyDto == null)
            replyDto = new ReplyDtoModel();
        return replyDto;
    }

    public boolean isEnd() {
        return end;
    }

    public void setAnonymityUserId(String anonymityUserId) {
        this.anonymityUserId = anonymityUserId;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setReplyDto(ReplyDtoModel replyDto) {
        this.replyDto = replyDto;
    }
}
