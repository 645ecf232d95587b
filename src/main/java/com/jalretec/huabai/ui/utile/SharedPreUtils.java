/*
 * A single shared wrapper over the private "huabai" preferences file. Each call looks the file up
 * through MyApplication.context, so the application's onCreate must have run first.
 */
package com.jalretec.huabai.ui.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalretec.huabai.ui.MyApplication;

public class SharedPreUtils {
    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.context.getSharedPreferences("huabai", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never as null.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
