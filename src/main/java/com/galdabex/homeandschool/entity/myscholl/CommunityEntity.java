/*
 * Carries one school club across a Parcel. It holds six string fields with a getter and a setter
 * each. writeToParcel writes them in the order id, name, info, content, collegepic,
 * college_category_id, and the parcel constructor reads them back in that same order. Any new
 * field must go into both methods at the same position.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A school club: name, picture, HTML introduction and news.
 */
public class CommunityEntity implements Parcelable {
    private String id;
    private String name;
    private String info;
    private String content;
    private String collegepic;
    private String college_category_id;

    public CommunityEntity() {
    }

    /**
     * The read order must match the write order exactly, or values land in the wrong fields.
     */
    protected CommunityEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        info = in.readString();
        content = in.readString();
        collegepic = in.readString();
        college_category_id = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<CommunityEntity> CREATOR = new Creator<CommunityEntity>() {
        @Override
        public CommunityEntity createFromParcel(Parcel in) {
            return new CommunityEntity(in);
        }

        @Override
        public CommunityEntity[] newArray(int size) {
            return new CommunityEntity[size];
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCollegepic() {
        return collegepic;
    }

    public void setCollegepic(String collegepic) {
        this.collegepic = collegepic;
    }

    public String getCollege_category_id() {
        return college_category_id;
    }

    public void setCollege_category_id(String college_category_id) {
        this.college_category_id = college_category_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeString(content);
        dest.writeString(collegepic);
        dest.writeString(college_category_id);
    }
}
