/*
 * Entity that NewsDao maps to the NEWS table: id is the _id key and the other five fields are TEXT
 * columns in declaration order.
 */
package com.solsavan.hxg.thirtythree.bean.dao;

/** A news row saved by VpChildFragment (table NEWS), searched by title in SearchResultActivity. */
public class News {

    /**
     * id is a Long, not a long, so null can mean the row is not yet inserted; NewsDao then lets
     * SQLite assign the key and writes it back after the insert.
     */
    private Long id;
    private String title;
    private String url;
    private String createdTime;
    private String thumb2;
    private String source;

    /**
     * NewsDao.readEntity calls this constructor with the cursor columns in this exact argument
     * order, so reordering the parameters silently swaps fields.
     */
    public News(Long id, String title, String url, String createdTime, String thumb2, String source) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.createdTime = createdTime;
        this.thumb2 = thumb2;
        this.source = source;
    }

    /**
     * Leaves every field null, id included, so inserting such an object creates a new row with an
     * assigned key.
     */
    public News() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
