/*
 * Groups the two home page row types as static nested classes. HomeBean itself has no fields, and
 * a Banner or Bottom can be created without a HomeBean instance.
 */
package com.solsavan.hxg.thirtythree.bean;

/** Home page parts: the banner (10005) and the bottom news rows (10006). */
public class HomeBean {

    /** One banner slide: title, image and article address. */
    public static class Banner {

        /**
         * Every field is a string; the image and url values are passed on as they are, with no
         * check here.
         */
        private String title;
        private String img;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** One news row: title, time, image and article address. */
    public static class Bottom {

        /**
         * Has the same shape as Banner plus a time string, which is kept as text and not parsed,
         * so its format is whatever was set.
         */
        private String title;
        private String time;
        private String img;
        private String url;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
