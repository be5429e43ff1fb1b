/*
 * Carries one school environment entry, its text and image URL, between Android components as a
 * Parcelable. writeToParcel writes content and then imgUrl, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One school environment entry: HTML text and a picture.
 */
public class SchollEnvironmentEntity implements Parcelable {
    private String content;
    private String imgUrl;

    public SchollEnvironmentEntity() {
    }

    /**
     * The reads must follow the write order in writeToParcel exactly, because a Parcel stores bare
     * values with no field names; swapping the two reads would put the image URL into content.
     */
    protected SchollEnvironmentEntity(Parcel in) {
        content = in.readString();
        imgUrl = in.readString();
    }

    /**
     * Android calls this when unparcelling, for example from an Intent extra, and newArray sizes
     * typed arrays for lists.
     */
    public static final Creator<SchollEnvironmentEntity> CREATOR = new Creator<SchollEnvironmentEntity>() {
        @Override
        public SchollEnvironmentEntity createFromParcel(Parcel in) {
            return new SchollEnvironmentEntity(in);
        }

        @Override
        public SchollEnvironmentEntity[] newArray(int size) {
            return new SchollEnvironmentEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(imgUrl);
    }
}
