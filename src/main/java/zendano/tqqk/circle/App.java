/*
 * Runs once per process as the application object: it keeps itself in a static field and, in
 * onCreate, sets up the database, swipe-back, module and analytics libraries, after
 * attachBaseContext has already installed multidex.
 */
package zendano.tqqk.circle;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import zendano.tqqk.circle.ad.AdConfig;
import zendano.tqqk.circle.util.ModuleInitializer;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate, so getContext returns null if called before the application object has
     * been created.
     */
    private static App appInstance = null;

    public static App getContext() {
        return appInstance;
    }

    public String getDatabaseDir(){
        return getExternalCacheDir().getParent() + "/databases";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;

        UMConfigure.setLogEnabled(true);

        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        ModuleInitializer.init(this);

        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
