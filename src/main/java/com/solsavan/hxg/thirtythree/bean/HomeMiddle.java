/*
 * Carries one row as three strings with plain accessors; nothing is validated, and unset fields
 * read as null.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A channel news row (10028): title, category name and article address. */
public class HomeMiddle {

    private String title;
    private String catename;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
