package com.galdabex.homeandschool.entity;

/**
 * One row of a contact list. The sort key is the initial letter (or "#") that groups the rows;
 * the chat ID is set only for contacts that can be chatted with.
 */
public class ContactEntity {
    private String name;
    private String telephone;
    private String imgUrl;
    private String sortKey;
    private String chartID;

    public ContactEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getChartID() {
        return chartID;
    }

    public void setChartID(String chartID) {
        this.chartID = chartID;
    }
}
