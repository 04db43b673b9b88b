/*
 * Plain data holder for one special topic; the id is a String, not a number, so it is carried
 * exactly as received, leading zeros included, and every field stays null until set.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A silver special topic (10069): id, title, picture and description. */
public class SilverZTBean {

    private String id;
    private String title;
    private String img;
    private String description;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
