/*
 * Serves both comments and replies with one set of string fields and plain accessors. An instance
 * may have only some fields set, and the others stay null.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A plaza comment (10052) or a reply to one (10055): author, text, time, reply and like counts. */
public class GCLTBean {

    /**
     * id names this entry, and comment_id is a separate field; nothing in this class ties the two
     * together.
     */
    private String id;
    private String user;
    private String user_id;
    private String time;
    private String content;
    /**
     * reply_num and laud are counts held as strings, so they have to be parsed before any
     * arithmetic, and parsing fails on null or non-digit text.
     */
    private String reply_num;
    private String laud;
    /**
     * islaud is a string too; this class neither sets a value for it nor checks one.
     */
    private String islaud;
    private String comment_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLaud() {
        return laud;
    }

    public void setLaud(String laud) {
        this.laud = laud;
    }

    public String getIslaud() {
        return islaud;
    }

    public void setIslaud(String islaud) {
        this.islaud = islaud;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
}
