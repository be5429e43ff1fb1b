/*
 * A plain bean for one class notice, with string fields and setters, and a getter for most of
 * them. Callers that test the confirm flag must compare the string with equals.
 */
package com.galdabex.homeandschool.entity.myclass;

/**
 * A class notice. Confirm is "1" once the parent has confirmed it.
 */
public class ClassNoticeEntity {
    private String noticeID;
    private String noticeTitle;
    private String noticeContent;
    private String noticeTime;
    private String name;
    private String reciver;
    /**
     * Null until set, and a null value never equals "1", so such a notice reads as unconfirmed.
     */
    private String confirm;

    public ClassNoticeEntity() {
    }

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReciver(String reciver) {
        this.reciver = reciver;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
