/*
 * Plain holder for one channel news row; its five fields match News's non-key fields one for one,
 * so a row can be copied into a News by passing title, url, createdTime, thumb2 and source in that
 * order.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A channel news row (10044): title, article address, time, thumbnail and source. */
public class VpChildBean {

    private String title;
    private String url;
    private String createdTime;
    private String thumb2;
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getThumb2() {
        return thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
