/*
 * A plain bean for one post of the class feed, keeping each value as a string exactly as given.
 * The people and conmments fields carry whole joined texts, and nothing here splits them into a
 * list.
 */
package com.galdabex.homeandschool.entity.myclass;

/**
 * One post of the class life feed. People holds the names of those who liked it, joined with
 * "，"; conmments holds the comments as HTML joined with "<br/>".
 */
public class ClassLifeEntity {
    private String id;
    private String name;
    private String zhiwu;
    private String header_img;
    private String content;
    /**
     * The creation time stays text, and nothing here parses or formats it.
     */
    private String created_at;
    /**
     * Holds a single picture string, and nothing here splits it into several addresses.
     */
    private String pic;
    private String people;
    private String conmments;

    /**
     * Leaves every field null, so an empty people or conmments arrives as null unless a caller
     * sets it.
     */
    public ClassLifeEntity() {
    }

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

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getConmments() {
        return conmments;
    }

    public void setConmments(String conmments) {
        this.conmments = conmments;
    }
}
