package com.hl.deeniyat.hajumrah;

import android.app.Application;

import com.hashirlabs.common.util.AppUtils;

public class HajUmrahApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives AppUtils.getContext() its context before any screen starts.
        AppUtils.setContext(this);
    }
}
