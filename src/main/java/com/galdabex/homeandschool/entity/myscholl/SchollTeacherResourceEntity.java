/*
 * Holds one entry of the teacher resources grid, a teacher or a teaching group together with its
 * group header data, and passes it between Android components as a Parcelable. writeToParcel
 * writes seven strings and then the int headID, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them in that same order. The accessors only store and return values, so
 * unset strings stay null and headID stays 0.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher or teaching group of the teacher resources grid. HeadID and headText give the group
 * header (3 is a teaching group).
 */
public class SchollTeacherResourceEntity implements Parcelable {
    private String id;
    private String name;
    private String protrait;
    private String honor;
    private String introduction;
    private String teacherTag;
    private String headText;
    /**
     * Group header id; a freshly constructed entry has 0 here until setHeadID is called, and per
     * the class comment 3 marks a teaching group.
     */
    private int headID;

    public SchollTeacherResourceEntity() {
    }

    /**
     * The seven readString calls and the final readInt must mirror writeToParcel exactly. Reading
     * headID as a string, or in another position, would take the wrong bytes and misplace every
     * value after it.
     */
    protected SchollTeacherResourceEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        protrait = in.readString();
        honor = in.readString();
        introduction = in.readString();
        teacherTag = in.readString();
        headText = in.readString();
        headID = in.readInt();
    }

    /**
     * Android calls createFromParcel when it unpacks an entry, for example one passed to a detail
     * page, and newArray for typed arrays.
     */
    public static final Creator<SchollTeacherResourceEntity> CREATOR = new Creator<SchollTeacherResourceEntity>() {
        @Override
        public SchollTeacherResourceEntity createFromParcel(Parcel in) {
            return new SchollTeacherResourceEntity(in);
        }

        @Override
        public SchollTeacherResourceEntity[] newArray(int size) {
            return new SchollTeacherResourceEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtrait() {
        return protrait;
    }

    public void setProtrait(String protrait) {
        this.protrait = protrait;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTeacherTag() {
        return teacherTag;
    }

    public void setTeacherTag(String teacherTag) {
        this.teacherTag = teacherTag;
    }

    public String getHeadText() {
        return headText;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in declaration order, then headID as an int last, which matches the order
     * the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(protrait);
        dest.writeString(honor);
        dest.writeString(introduction);
        dest.writeString(teacherTag);
        dest.writeString(headText);
        dest.writeInt(headID);
    }
}
