/*
 * Carries one mail to the headmaster, along with its reply, across a Parcel. Fastjson fills it
 * through the setters, and the mail list adapter reads the title, the creation time and
 * is_response. writeToParcel writes the seven strings in the order id, title, mail_content,
 * created_at, updated_at, is_response, response_content, and the parcel constructor reads them
 * back in that order. Adding a field needs the same position in both methods.
 */
package com.galdabex.homeandschool.entity.myscholl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mail to the headmaster and its reply. Fastjson fills it from the mail list through the setters,
 * so their names follow the JSON keys; is_response is "1" once the headmaster has replied.
 */
public class EmailEntity implements Parcelable {
    private String id;
    private String title;
    private String mail_content;
    private String created_at;
    private String updated_at;
    private String is_response;
    private String response_content;

    public EmailEntity() {
    }

    /**
     * Reads in exactly the write order, so that updated_at is not swapped with created_at or
     * is_response.
     */
    protected EmailEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        mail_content = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // Comes back as the string written; the list shows "已回复" only for "1" and "未回复" for
        // anything else, null included.
        is_response = in.readString();
        response_content = in.readString();
    }

    /**
     * Android rebuilds the mail from a Parcel through this field, found by its name CREATOR.
     */
    public static final Creator<EmailEntity> CREATOR = new Creator<EmailEntity>() {
        @Override
        public EmailEntity createFromParcel(Parcel in) {
            return new EmailEntity(in);
        }

        @Override
        public EmailEntity[] newArray(int size) {
            return new EmailEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMail_content() {
        return mail_content;
    }

    public void setMail_content(String mail_content) {
        this.mail_content = mail_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getIs_response() {
        return is_response;
    }

    public void setIs_response(String is_response) {
        this.is_response = is_response;
    }

    public String getResponse_content() {
        return response_content;
    }

    public void setResponse_content(String response_content) {
        this.response_content = response_content;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the parcel constructor, and a null field is written
        // and read back as null.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(mail_content);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(is_response);
        dest.writeString(response_content);
    }
}
