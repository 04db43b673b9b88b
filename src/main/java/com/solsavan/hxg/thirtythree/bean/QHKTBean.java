/*
 * Plain data holder for one lesson article: seven String fields with matching getters and setters,
 * no validation, and each field null until it is set.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A futures lesson article (10048): title, text, thumbnails, summary, time and article address. */
public class QHKTBean {

    private String title;
    private String content;
    /**
     * Two thumbnail addresses, thumb and thumb2, are kept side by side, and nothing here relates
     * them or chooses one over the other.
     */
    private String thumb;
    private String thumb2;
    private String jj;
    /**
     * createdTime is a String kept exactly as given; nothing here parses it or handles time zones,
     * so sorting it compares text, not times.
     */
    private String createdTime;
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

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
