package com.solsavan.hxg.thirtythree.bean;

import java.util.List;

/** A page of flash news (10012): the maxid to page on and the entries. */
public class InformationLiveBean {

    private String maxid;
    private List<LiveDetail> list;

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public List<LiveDetail> getList() {
        return list;
    }

    public void setList(List<LiveDetail> list) {
        this.list = list;
    }

    /** One flash news entry: time and text. */
    public static class LiveDetail {

        private String time;
        private String title;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
