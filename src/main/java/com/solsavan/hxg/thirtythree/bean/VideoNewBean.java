/*
 * Holds one channel's video rows in list, which is null until setList runs; each ListBean carries
 * what a player row needs, namely title, cover, mp4 address and like count.
 */
package com.solsavan.hxg.thirtythree.bean;

import java.util.List;

/** A video channel (10064) with its videos. */
public class VideoNewBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** One video: title, cover image, mp4 address and like count. */
    public static class ListBean {

        private String title;
        private String img;
        private String mp4;
        /**
         * laud_num is a primitive int, so a missing value reads as 0 rather than null and cannot
         * be told apart from a real count of zero.
         */
        private int laud_num;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
        }

        public int getLaud_num() {
            return laud_num;
        }

        public void setLaud_num(int laud_num) {
            this.laud_num = laud_num;
        }
    }
}
