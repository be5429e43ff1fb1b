/*
 * A plain bean for the user data. It has a getter and a setter for each of its eight string
 * fields, and none of them checks or converts its value. The ids are stored as strings, so they
 * have to be compared with equals rather than ==.
 */
package com.galdabex.homeandschool.entity;

/**
 * The logged-in parent and the student, school, grade and class they belong to, as saved by
 * UserUtil.
 */
public class User {
    private String userId;
    private String name;
    private String studentNum;
    private String studentName;
    private String schoolId;
    private String gradeId;
    private String classId;
    private String portrait;

    /**
     * Every field starts as null and holds only what the setters put there.
     */
    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
