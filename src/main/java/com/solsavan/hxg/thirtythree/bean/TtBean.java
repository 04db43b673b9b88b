/*
 * Plain holder for a columnist or channel entry, with eight String fields, their getters and
 * setters, and no logic. Any field the incoming data leaves out stays null, so code that shows
 * title, time or url must allow for null.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A columnist entry of a topic list (10030, 10041): id, avatar, nickname, description and read count;
 * a channel's entry (10030) also has a title, time and article address. */
public class TtBean {

    private String id;
    private String avatar;
    private String nickname;
    /**
     * The accessors keep the underscore of certification_description, and bean-style mappers turn
     * them back into that exact property name.
     */
    private String certification_description;
    /**
     * totalReadNumber is a String, not a number: it is shown as given and must be parsed before
     * any arithmetic or any sorting by count.
     */
    private String totalReadNumber;
    private String title;
    private String time;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCertification_description() {
        return certification_description;
    }

    public void setCertification_description(String certification_description) {
        this.certification_description = certification_description;
    }

    public String getTotalReadNumber() {
        return totalReadNumber;
    }

    public void setTotalReadNumber(String totalReadNumber) {
        this.totalReadNumber = totalReadNumber;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
