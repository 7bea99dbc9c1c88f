/*
 * The Application object keeps itself in a static instance for code that has no Context. In
 * onCreate it initialises HttpManager, restores the saved login from the local user database, and
 * creates the two video directories. The version getters rely on instance, so they work only after
 * onCreate has run.
 */
package com.melnefen.kqclientcar.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;

import java.io.File;

public class App extends Application {

    public static App instance;
    public static String VIDEO_PATH;
    public static String VIDEO_COPY_PATH;

    public LoginBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.init(this);
        //恢复已保存的用户
        user = new UserDBHelper(new UserDB(this)).select();
        VIDEO_PATH = dir("video");
        VIDEO_COPY_PATH = dir("video_copy");
    }

    private String dir(String name) {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        File f = getExternalFilesDir(name);
        if (f == null)
            f = new File(getFilesDir(), name);
        f.mkdirs();
        // The trailing "/" lets callers append a file name directly.
        return f.getAbsolutePath() + "/";
    }

    private static PackageInfo packageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo makes getVersionName return null and getVersionCode return 0.
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }
}
