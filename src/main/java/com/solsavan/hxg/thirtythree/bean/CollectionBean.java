/*
 * Holds one collection entry as five strings with plain getters and setters; nothing is checked,
 * and each field stays null until set.
 */
package com.solsavan.hxg.thirtythree.bean;

/** One saved collection of the user (10059): its id, title, time, summary and page address. */
public class CollectionBean {

    /**
     * The id is kept as a string, so compare ids with equals rather than ==.
     */
    private String id;
    private String title;
    private String time;
    private String other2;
    private String url;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
