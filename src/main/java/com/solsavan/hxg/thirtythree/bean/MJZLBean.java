/*
 * One class holds two shapes of data, a columnist and a columnist's article, so any field may be
 * null. Readers should not assume that all nine fields are set. Each field is a string with plain
 * accessors.
 */
package com.solsavan.hxg.thirtythree.bean;

/** A columnist (10047) or one of their articles: column id, name, avatar, intro, counts, title, time, address. */
public class MJZLBean {

    /**
     * zhuanlanid is a string, so compare it with equals.
     */
    private String zhuanlanid;
    private String xingming;
    private String txlj;
    private String jianjie;
    /**
     * ycwzs and tjzs are held as strings; parse them before comparing them as numbers, or "10"
     * sorts before "9".
     */
    private String ycwzs;
    private String tjzs;
    private String title;
    private String time;
    private String url;

    public String getZhuanlanid() {
        return zhuanlanid;
    }

    public void setZhuanlanid(String zhuanlanid) {
        this.zhuanlanid = zhuanlanid;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getTxlj() {
        return txlj;
    }

    public void setTxlj(String txlj) {
        this.txlj = txlj;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getYcwzs() {
        return ycwzs;
    }

    public void setYcwzs(String ycwzs) {
        this.ycwzs = ycwzs;
    }

    public String getTjzs() {
        return tjzs;
    }

    public void setTjzs(String tjzs) {
        this.tjzs = tjzs;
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
