/*
 * Reads and writes History rows through the application's shared DaoSession. onCreate lists the
 * rows ordered by id, highest first. A search inserts a new row only when no row has the same
 * text, refreshes the adapter, and then opens the results screen.
 */
package com.solsavan.hxg.thirtythree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solsavan.hxg.thirtythree.R;
import com.solsavan.hxg.thirtythree.adapter.HistoryAdapter;
import com.solsavan.hxg.thirtythree.base.BaseActivity;
import com.solsavan.hxg.thirtythree.base.MyApplication;
import com.solsavan.hxg.thirtythree.bean.dao.History;
import com.solsavan.hxg.thirtythree.greendao.DaoSession;
import com.solsavan.hxg.thirtythree.greendao.HistoryDao;

import java.util.List;

/**
 * 搜索: a search box over the search history, newest first. A search saves its text to the
 * history and opens SearchResultActivity with it; a history row opens it too (HistoryAdapter).
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    EditText searchEdit;
    HistoryAdapter adapter;
    DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        searchEdit = findViewById(R.id.search_edit);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        daoSession = MyApplication.getInstance().getDaoSession();
        RecyclerView historyRecycler = findViewById(R.id.search_history);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The first list is read once here; later inserts replace it through setHistories.
        adapter = new HistoryAdapter(histories(), this);
        historyRecycler.setAdapter(adapter);
    }

    private List<History> histories() {
        // This runs a fresh query on each call, so the result includes every row inserted so far.
        return daoSession.queryBuilder(History.class).orderDesc(HistoryDao.Properties.Id).list();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
            return;
        }
        String text = searchEdit.getText().toString().trim();
        if (text.isEmpty()) {
            // An empty or all-space search neither saves history nor opens the results screen.
            showToast("请输入搜索内容");
            return;
        }
        // A text already in the history is not saved twice.
        if (daoSession.queryBuilder(History.class).where(HistoryDao.Properties.SearchName.eq(text)).list().isEmpty()) {
            // The null id leaves the key for greenDAO to assign on insert.
            daoSession.insert(new History(null, text));
            adapter.setHistories(histories());
        }
        // The results screen opens whether or not the text was new, and it gets the trimmed text
        // as the searchTitle extra.
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("searchTitle", text));
    }
}
