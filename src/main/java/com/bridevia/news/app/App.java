/*
 * Application class that keeps a static reference to itself and starts the app's helpers and SDKs
 * in a fixed order. attachBaseContext installs MultiDex before anything else runs. onCreate then
 * hands the application context to the location, sharing, config, database and channel singletons
 * and turns on dp/sp screen adaptation. It starts the install-attribution SDK only in the main
 * process, then sets up push and restarts location. Crash reporting is started last.
 */
package com.bridevia.news.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.data.LocationManager;
import com.bridevia.news.ads.db.DbManager;
import com.bridevia.news.util.ShareHelper;

import me.jessyan.autosize.AutoSizeConfig;

public class App extends Application {

    /**
     * Assigned in onCreate and null until then, so getInstance returns null if it is called
     * earlier.
     */
    private static App instance;
    public static App getInstance(){
        return instance;
    }



    private void initCrashReport() {
        /* Bugly SDK初始化 */

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext()); //获取自定义的UserStrategy对象

        strategy.setAppVersion("1.0"); //App的版本
        strategy.setAppPackageName("com.bridevia.news"); //App的包名
        strategy.setAppChannel("baidu");  //设置渠道
        strategy.setAppReportDelay(20000);   //设置SDK处理延时，毫秒

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy); //第二个参数是APPID，第三个参数为SDK调试模式开关
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid and compares its name
     * with the package name; a process other than the main one has a different name, and no
     * matching entry gives false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context
                .ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid)
                return getApplicationInfo().packageName.equals(appProcess.processName);
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so getInstance already returns this object while
        // they run.
        instance = this;

        /**
         * 初始化定位服务
         */
        LocationManager.getInstance().init(this.getApplicationContext());
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true).setSupportSP(true);
        ShareHelper.getInstance().init(this.getApplicationContext());
        AppConfig.getInstance().init(this.getApplicationContext());
        DbManager.getInstance().init(this.getApplicationContext());
        ChannelInfo.getInstance().init(this.getApplicationContext());

        /**
         *  初始化openinstall，仅在主进程中执行
         */
        if (isMainProcess()) {
            com.fm.openinstall.OpenInstall.init(this);
        }

        JPushInterface.setAlias(this, 1, "bridevia");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        LocationManager.getInstance().restart();

        initCrashReport();
    }
}
