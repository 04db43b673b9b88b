package com.solsavan.hxg.thirtythree.bean.dao;

/** A search text saved by SearchActivity (table HISTORY), listed by HistoryAdapter. */
public class History {

    private Long id;
    private String searchName;

    public History(Long id, String searchName) {
        this.id = id;
        this.searchName = searchName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
