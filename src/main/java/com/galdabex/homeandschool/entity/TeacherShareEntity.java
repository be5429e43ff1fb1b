/*
 * A plain bean for one shared link. It has a getter and a setter for each of its seven string
 * fields and does no checks or conversion.
 */
package com.galdabex.homeandschool.entity;

/**
 * A link a teacher shared: who shared it and when, the teacher's comment, and the linked page's
 * title, picture and address.
 */
public class TeacherShareEntity {
    private String shareAvatarUrl;
    private String shareComment;
    private String shareContent;
    private String shareFromName;
    private String shareImg;
    private String shareUrl;
    /**
     * The time is kept as text exactly as given, and nothing here parses or validates it.
     */
    private String shareTime;

    /**
     * Leaves every field null until it is set, so a reader must handle a null avatar, picture or
     * address.
     */
    public TeacherShareEntity() {
    }

    public String getShareAvatarUrl() {
        return shareAvatarUrl;
    }

    public void setShareAvatarUrl(String shareAvatarUrl) {
        this.shareAvatarUrl = shareAvatarUrl;
    }

    public String getShareComment() {
        return shareComment;
    }

    public void setShareComment(String shareComment) {
        this.shareComment = shareComment;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareFromName() {
        return shareFromName;
    }

    public void setShareFromName(String shareFromName) {
        this.shareFromName = shareFromName;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }
}
