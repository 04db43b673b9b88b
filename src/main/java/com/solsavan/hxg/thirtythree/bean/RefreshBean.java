package com.solsavan.hxg.thirtythree.bean;

/** EventBus event asking the screens that listen for its source name to reload. */
public class RefreshBean {

    private String source;

    public RefreshBean(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
