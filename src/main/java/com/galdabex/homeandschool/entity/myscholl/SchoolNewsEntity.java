/*
 * Carries one school news item, its title, date and content, between Android components as a
 * Parcelable. The class has no setters, so its fields are filled only by the Parcel constructor or
 * by code that sets private fields directly. After new SchoolNewsEntity() every getter returns
 * null.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One school news item: title, date and HTML body.
 */
public class SchoolNewsEntity implements Parcelable {
    private String title;
    private String date;
    private String content;

    public SchoolNewsEntity() {
    }

    /**
     * Reads title, date and content in the same order writeToParcel writes them; that order is the
     * only link between the two methods.
     */
    protected SchoolNewsEntity(Parcel in) {
        title = in.readString();
        date = in.readString();
        content = in.readString();
    }

    public static final Creator<SchoolNewsEntity> CREATOR = new Creator<SchoolNewsEntity>() {
        @Override
        public SchoolNewsEntity createFromParcel(Parcel in) {
            return new SchoolNewsEntity(in);
        }

        @Override
        public SchoolNewsEntity[] newArray(int size) {
            return new SchoolNewsEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(content);
    }
}
