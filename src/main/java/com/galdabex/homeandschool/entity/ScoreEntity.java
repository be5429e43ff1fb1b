/*
 * Holds one exam's id, time and type along with a student number. Every field is a string that
 * stays null until its setter is called.
 */
package com.galdabex.homeandschool.entity;

/**
 * One exam of the score list.
 */
public class ScoreEntity {
    private String id;
    private String studentNum;
    private String examTime;
    private String examType;

    /**
     * Leaves every field null, so readers must be ready for null values.
     */
    public ScoreEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }
}
