/*
 * Stores one article as five strings with plain accessors. The two thumbnail fields are set
 * independently, and any field left unset reads back as null.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A precious metals article (10038): title, summary, thumbnails and article address. */
public class GuiJInShuBean {

    private String title;
    /**
     * jj is kept under its name as given; nothing here limits its length or content.
     */
    private String jj;
    private String thumb;
    private String thumb2;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb2() {
        return thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
