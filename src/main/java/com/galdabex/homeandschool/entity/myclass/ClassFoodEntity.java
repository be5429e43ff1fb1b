/*
 * A plain bean for one day of the menu, with the day, the food text and a picture address, all
 * strings that are null until set.
 */
package com.galdabex.homeandschool.entity.myclass;

/**
 * One day of the class menu.
 */
public class ClassFoodEntity {
    private String foodWeek;
    private String foodContent;
    private String foodImgUrl;

    public ClassFoodEntity() {
    }

    public String getFoodWeek() {
        return foodWeek;
    }

    public void setFoodWeek(String foodWeek) {
        this.foodWeek = foodWeek;
    }

    public String getFoodContent() {
        return foodContent;
    }

    public void setFoodContent(String foodContent) {
        this.foodContent = foodContent;
    }

    public String getFoodImgUrl() {
        return foodImgUrl;
    }

    public void setFoodImgUrl(String foodImgUrl) {
        this.foodImgUrl = foodImgUrl;
    }
}
