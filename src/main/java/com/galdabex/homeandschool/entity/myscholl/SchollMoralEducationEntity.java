/*
 * Holds one school activity and passes it between Android components as a Parcelable. The seven
 * string fields are written in declaration order by writeToParcel, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them in the same order. The getters and setters only
 * store and return the values, so any field left unset stays null and is parcelled as null.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A school activity (moral education entry, or an activity of the activity lists). Type is the
 * label of the list section the entry starts.
 */
public class SchollMoralEducationEntity implements Parcelable {
    private String id;
    private String name;
    private String summary;
    private String content;
    private String activity_pic;
    private String time;
    /**
     * The label of the list section this entry opens, per the class comment; it is carried through
     * the Parcel like the other strings.
     */
    private String type;

    public SchollMoralEducationEntity() {
    }

    /**
     * The read order id, name, summary, content, activity_pic, time, type must match writeToParcel
     * one for one. Adding a field means adding it at the same position in both methods, or every
     * later field shifts by one.
     */
    protected SchollMoralEducationEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        summary = in.readString();
        content = in.readString();
        activity_pic = in.readString();
        time = in.readString();
        type = in.readString();
    }

    /**
     * Used by Android to unparcel entries, for example an activity passed to a detail screen;
     * newArray gives typed arrays for parcelled lists.
     */
    public static final Creator<SchollMoralEducationEntity> CREATOR = new Creator<SchollMoralEducationEntity>() {
        @Override
        public SchollMoralEducationEntity createFromParcel(Parcel in) {
            return new SchollMoralEducationEntity(in);
        }

        @Override
        public SchollMoralEducationEntity[] newArray(int size) {
            return new SchollMoralEducationEntity[size];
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActivity_pic() {
        return activity_pic;
    }

    public void setActivity_pic(String activity_pic) {
        this.activity_pic = activity_pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because the object holds only strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in the fixed order the Parcel constructor expects; the flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(summary);
        dest.writeString(content);
        dest.writeString(activity_pic);
        dest.writeString(time);
        dest.writeString(type);
    }
}
