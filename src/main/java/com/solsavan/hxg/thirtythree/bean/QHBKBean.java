/*
 * Plain data holder for one blog post, with no checks or logic: every field is a String, null
 * until its setter runs, and each getter returns the value last stored.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A futures blog post (10046): title, author nickname, logo, creation time and article address. */
public class QHBKBean {

    private String title;
    private String nickname;
    private String logo;
    /**
     * The accessors keep the underscore of create_time, and bean-style mappers derive the property
     * name from getCreate_time, so renaming them changes the name those mappers look for.
     */
    private String create_time;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
