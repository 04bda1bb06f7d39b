package com.linklib.utils;

import android.preference.PreferenceManager;

import com.utils.AppMain;

/** Reads the values that the settings screen stores in the app's default SharedPreferences. */
public class AppAdapter {

    private static final AppAdapter INSTANCE = new AppAdapter();

    public static AppAdapter getInstance() {
        return INSTANCE;
    }

    public String getStr(String key) {
        return PreferenceManager.getDefaultSharedPreferences(AppMain.ctx()).getString(key, "");
    }
}
