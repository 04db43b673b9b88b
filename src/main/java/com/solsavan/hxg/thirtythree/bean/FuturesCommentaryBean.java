/*
 * Holds no data itself; it only wraps the nested FuturesCommentary class, which carries each row.
 */
package com.solsavan.hxg.thirtythree.bean;

/** Futures commentary (10011); its rows are FuturesCommentary. */
public class FuturesCommentaryBean {

    /** One commentary row: author name, time, title and article address. */
    public static class FuturesCommentary {

        /**
         * All four fields are strings with no checks, and any of them stays null until set, so
         * code showing a row has to allow for null text.
         */
        private String name;
        private String time;
        private String title;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
