package com.jalretec.huabai.ui;

import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;

/**
 * Application: keeps the application context for the adapters' Glide loads and sets up DialogX.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        DialogX.init(this);
    }
}
