/*
 * Carries one entry of the school lists across a Parcel, adding its own fields to those of
 * SchollMoralEducationEntity. Its parcel constructor reads the superclass part first and then
 * fourteen strings and one int, in the same order that writeToParcel writes them. The two orders
 * must stay identical. If, for example, headID were read before headText, the string's bytes would
 * be read as the int and every later field would shift.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;

/**
 * A school of the famous schools list, or a news item or an activity shown with it. HeadID and
 * headText give the group header the entry is listed under.
 */
public class BigTenEntity extends SchollMoralEducationEntity {
    private String schoolname;
    private String schoolinfo;
    private String schoolpic;
    private String schoolenvironmentinfo;
    private String schoolenvironmentpic;
    private String honor;
    private String honor_pic;
    private String headText;
    /**
     * Defaults to 0 when it is never set, and that 0 is parcelled like any other value.
     */
    private int headID;
    private String newpic;
    private String title;
    private String publisher;
    private String date;
    private String start_time;
    private String end_time;

    public BigTenEntity() {
    }

    /**
     * The superclass reads its own part first, matching writeToParcel, which writes that part
     * first.
     */
    protected BigTenEntity(Parcel in) {
        super(in);
        schoolname = in.readString();
        schoolinfo = in.readString();
        schoolpic = in.readString();
        schoolenvironmentinfo = in.readString();
        schoolenvironmentpic = in.readString();
        honor = in.readString();
        honor_pic = in.readString();
        headText = in.readString();
        // readInt sits between headText and newpic, exactly where writeInt puts it, so the later
        // strings keep their positions.
        headID = in.readInt();
        newpic = in.readString();
        title = in.readString();
        publisher = in.readString();
        date = in.readString();
        start_time = in.readString();
        end_time = in.readString();
    }

    /**
     * Reading a BigTenEntity from a Parcel goes through this CREATOR, which builds the subclass so
     * that its extra fields are restored.
     */
    public static final Creator<BigTenEntity> CREATOR = new Creator<BigTenEntity>() {
        @Override
        public BigTenEntity createFromParcel(Parcel in) {
            return new BigTenEntity(in);
        }

        @Override
        public BigTenEntity[] newArray(int size) {
            return new BigTenEntity[size];
        }
    };

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolinfo() {
        return schoolinfo;
    }

    public void setSchoolinfo(String schoolinfo) {
        this.schoolinfo = schoolinfo;
    }

    public String getSchoolpic() {
        return schoolpic;
    }

    public void setSchoolpic(String schoolpic) {
        this.schoolpic = schoolpic;
    }

    public String getSchoolenvironmentinfo() {
        return schoolenvironmentinfo;
    }

    public void setSchoolenvironmentinfo(String schoolenvironmentinfo) {
        this.schoolenvironmentinfo = schoolenvironmentinfo;
    }

    public String getSchoolenvironmentpic() {
        return schoolenvironmentpic;
    }

    public void setSchoolenvironmentpic(String schoolenvironmentpic) {
        this.schoolenvironmentpic = schoolenvironmentpic;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getHonor_pic() {
        return honor_pic;
    }

    public void setHonor_pic(String honor_pic) {
        this.honor_pic = honor_pic;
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

    public String getNewpic() {
        return newpic;
    }

    public void setNewpic(String newpic) {
        this.newpic = newpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first, since the parcel constructor calls super(in)
        // before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(schoolname);
        dest.writeString(schoolinfo);
        dest.writeString(schoolpic);
        dest.writeString(schoolenvironmentinfo);
        dest.writeString(schoolenvironmentpic);
        dest.writeString(honor);
        dest.writeString(honor_pic);
        // The null strings are written and read back as null by Parcel, so fields that were never
        // set survive the round trip.
        dest.writeString(headText);
        dest.writeInt(headID);
        dest.writeString(newpic);
        dest.writeString(title);
        dest.writeString(publisher);
        dest.writeString(date);
        dest.writeString(start_time);
        dest.writeString(end_time);
    }
}
