package com.solsavan.hxg.thirtythree.bean;

import java.util.List;

/** A gold lesson section built in GoldClassItem1Fragment: title, line colour and its lesson tags. */
public class GoldClassItem1 {

    private String title;
    private String color;
    private List<GoldClassItems> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<GoldClassItems> getItem() {
        return item;
    }

    public void setItem(List<GoldClassItems> item) {
        this.item = item;
    }

    /** One lesson tag of a section: its name and channel id. */
    public static class GoldClassItems {

        private String name;
        private String channel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
