/*
 * Single access point to the SharedPreferences file named hxg: typed keys come from PrefKey,
 * scalar values are written with apply, and lists are stored as fastjson text under a key the
 * caller supplies. Each call fetches the file through MyApplication, so the application object
 * must exist before any method here runs.
 */
package com.solsavan.hxg.thirtythree.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.solsavan.hxg.thirtythree.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved settings and user state, in the SharedPreferences file "hxg".
 */
public class Preferences {
    private static Preferences instance;

    public enum PrefKey {
        ALTERNATEURL("alternate_url"),
        FBNUM("fb_num"),
        GZLIST("gz_list"),
        LOGINSTATE("login_state"),
        SCNUM("sc_num"),
        USERID("user_id"),
        USERNAME("user_name"),
        USERTOKEN("user_token");

        /**
         * text is the name actually stored in the file; changing it leaves values saved under the
         * old name unreadable.
         */
        private final String text;

        PrefKey(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public synchronized static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    private Preferences() {
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("hxg", Context.MODE_PRIVATE);
    }

    public String getString(PrefKey key, String defValue) {
        return sp().getString(key.getText(), defValue);
    }

    /**
     * Reading with getInt a key that holds a String throws ClassCastException, so each key must
     * always keep one type.
     */
    public int getInt(PrefKey key, int defValue) {
        return sp().getInt(key.getText(), defValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after this call sees the new value.
     */
    public void put(PrefKey key, String value) {
        sp().edit().putString(key.getText(), value).apply();
    }

    public void put(PrefKey key, int value) {
        putInt(key, value);
    }

    public void putInt(PrefKey key, int value) {
        sp().edit().putInt(key.getText(), value).apply();
    }

    /** Keeps the list as JSON text. */
    public <T> void put(String key, List<T> list) {
        // Takes a plain String key rather than a PrefKey, so list entries are not limited to the
        // names in PrefKey.
        sp().edit().putString(key, JSON.toJSONString(list)).apply();
    }

    /** The list kept under key, empty when there is none. */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // A key with no stored text gives a new empty list rather than null; otherwise the text is
        // parsed into elements of clazz.
        return json == null ? new ArrayList<T>() : JSON.parseArray(json, clazz);
    }

    public void remove(PrefKey key) {
        // Removing a key makes later reads return the caller's default value.
        sp().edit().remove(key.getText()).apply();
    }
}
