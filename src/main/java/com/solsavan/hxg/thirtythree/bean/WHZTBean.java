package com.solsavan.hxg.thirtythree.bean;

import java.util.List;

/** A forex special topic (10042): its summary and content groups. */
public class WHZTBean {

    private String tabloid;
    private List<Content> content;

    public String getTabloid() {
        return tabloid;
    }

    public void setTabloid(String tabloid) {
        this.tabloid = tabloid;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    /** One content group of the topic: its news rows. */
    public static class Content {

        private List<HomeBean.Bottom> content;

        public List<HomeBean.Bottom> getContent() {
            return content;
        }

        public void setContent(List<HomeBean.Bottom> content) {
            this.content = content;
        }
    }
}
