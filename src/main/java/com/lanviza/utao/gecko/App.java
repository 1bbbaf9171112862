/*
 * Stores the Application instance in a static field at creation, so static helpers can get a
 * Context without one being passed in.
 */
package com.lanviza.utao.gecko;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：保存全局 Context，供 util、update 中的静态工具使用
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
