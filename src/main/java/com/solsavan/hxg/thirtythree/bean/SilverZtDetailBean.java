/*
 * Wraps the article list of one topic, held as ListBean rows; list is null, not empty, until
 * setList runs, so code that iterates it must check for null first.
 */
package com.solsavan.hxg.thirtythree.bean;

import java.util.List;

/** A silver special topic's articles (10070). */
public class SilverZtDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One topic article: id, title, thumbnail and publish time in epoch milliseconds. */
    public static class ListBean {

        private String id;
        private String title;
        private String thumbnail_pic;
        /**
         * published_at is a primitive long, so an unset value reads as 0, the epoch itself, rather
         * than as null, and a missing time cannot be told apart from a real one.
         */
        private long published_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbnail_pic() {
            return thumbnail_pic;
        }

        public void setThumbnail_pic(String thumbnail_pic) {
            this.thumbnail_pic = thumbnail_pic;
        }

        public long getPublished_at() {
            return published_at;
        }

        public void setPublished_at(long published_at) {
            this.published_at = published_at;
        }
    }
}
