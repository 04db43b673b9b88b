/*
 * Holds one quote's values as eight strings, so no price here is a number. Sorting, colouring by
 * sign or any arithmetic needs the caller to parse the values first.
 */
package com.solsavan.hxg.thirtythree.bean;

/** One quote (10066): name and latest, open, high, low, previous close prices, change and change rate. */
public class HqItemBean {

    private String name;
    /**
     * Prices stay text, so a value such as "12.50" keeps its trailing zero exactly as it was set.
     */
    private String zxj;
    private String jkj;
    private String zdf;
    private String zd;
    private String zgj;
    private String zdj;
    private String zsj;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZxj() {
        return zxj;
    }

    public void setZxj(String zxj) {
        this.zxj = zxj;
    }

    public String getJkj() {
        return jkj;
    }

    public void setJkj(String jkj) {
        this.jkj = jkj;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getZgj() {
        return zgj;
    }

    public void setZgj(String zgj) {
        this.zgj = zgj;
    }

    public String getZdj() {
        return zdj;
    }

    public void setZdj(String zdj) {
        this.zdj = zdj;
    }

    public String getZsj() {
        return zsj;
    }

    public void setZsj(String zsj) {
        this.zsj = zsj;
    }
}
