/*
 * Plain holder for one Q&A entry with five String fields and no checks; time is kept as given text
 * and never parsed here, and every field stays null until set.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A Q&A entry (10040): question, answer, who answered, when, and its page address. */
public class WendaBean {

    private String title;
    private String content;
    private String user;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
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
