package com.fensaro.webserviceConstant;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import app.db.migration.InstituteResponseMigration;
import app.prefs.LanguagePrefs;
import app.startup.StartupHelper;
import app.storage.prefs.PrefsHelper;
import com.crashlytics.android.c.Y;
import com.fensaro.Utils.TypefaceUtil;
import com.fensaro.broadcastReceiver.NetworkChangeReceiver;
import com.fensaro.common.cache.DiskBitmapCache;
import com.facebook.appevents.r;
import com.school365.csi.R;

import e.a.a.a.m_2;
import e.a.a.a.u;
import e.a.a.q;
import e.l.a.b.g_2;

import io.realm.Na;
import io.realm.Sa;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.F;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Process-wide holder: lazily built shared HTTP client, Retrofit and request queue, plus the
 * startup configuration run in onCreate.
 */
public class MyApplication extends Application {

    public static final String TAG = "MyApplication";
    public static r appEventsLogger;
    /**
     * Bumped by addToRequestQueue for each request tagged "doUpload"; this class only ever
     * increments it.
     */
    public static int uploadCount = 0;

    private static Context appContext;
    private static F okHttpClient;
    private static Retrofit retrofit;
    private static MyApplication instance;
    private static l.b.a_2 loggingInterceptor;

    private e.a.a.r requestQueue;
    private m_2 cacheManager;

    private NetworkChangeReceiver networkReceiver;

    /**
     * Built on first call and then shared. It is synchronized on the class, so concurrent first
     * callers get the same instance.
     */
    public static synchronized F getOkHttpClient() {
        if (okHttpClient == null) {
            F.a_2 okhttpBuilder = new F.a_2();
            okhttpBuilder.a(1L, TimeUnit.MINUTES);
            okhttpBuilder.b(1L, TimeUnit.MINUTES);
            okhttpBuilder.a(getLoggingInterceptor());
            okHttpClient = okhttpBuilder.a();
        }

        return okHttpClient;
    }

    public static synchronized l.b.a_2 getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new l.b.a_2();
            loggingInterceptor.a(l.b.a_2.a_3.BODY);
        }
        return loggingInterceptor;
    }

    /**
     * Returns null until onCreate has run past the assignment of instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate assigns it after the setup calls above it.
     */
    public static r getAppEventsLogger() {
        return appEventsLogger;
    }

    /**
     * Built once and reuses the shared client, so both share the same timeouts and interceptor.
     * Retrofit requires a base URL that ends in "/".
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://backend.example/api/")
                            .client(getOkHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

    /**
     * Null until near the end of onCreate. Startup code that runs before that, such as
     * initImageLoader, must not rely on it.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.a_2.a(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        final com.crashlytics.android.a_2.a_3 crashlytics = new com.crashlytics.android.a_2.a_3();
        final Y.a_2 crashlyticsCoreBuilder = new Y.a_2();
        crashlyticsCoreBuilder.a(false);
        crashlytics.a(crashlyticsCoreBuilder.a());
        h.a.a.a.f_2.a(this, crashlytics.a());

        networkReceiver = new NetworkChangeReceiver();
        // Registration happens only on API 23 and up. unregisterNetworkReceiver tolerates the case
        // where this was skipped.
        registerNetworkReceiver();

        androidx.multidex.a_2.a(this);

        StartupHelper.init(this);

        // Assigned only after StartupHelper.init, so getInstance() called from inside that init
        // still returns null.
        instance = this;

        Na.a(this);

        Sa.a_2 realmConfigBuilder = new Sa.a_2();
        realmConfigBuilder.a("csi91.realm");
        realmConfigBuilder.a(3L);
        realmConfigBuilder.a(new InstituteResponseMigration());

        Na.c(realmConfigBuilder.a());

        // A builder with nothing enabled: this replaces any earlier VM policy with one that
        // detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        r.a(this);
        com.vanniktech.emoji.g_2.a(new com.vanniktech.emoji.b.b_2());
        appEventsLogger = r.b(this);
        PrefsHelper.init(this);

        // Both calls name the same font asset. Keep the paths in sync, and the file must exist
        // under assets.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/CircularStd_Medium.otf");
        CalligraphyConfig.initDefault(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/CircularStd_Medium.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        initImageLoader();

        appContext = getApplicationContext();

        final LanguagePrefs prefs = new LanguagePrefs(this);
        // The stored language is reapplied only when one was saved earlier. Otherwise the system
        // locale stays.
        if (prefs.isLanguageSet()) prefs.setLanguage(this, prefs.getLanguageName());

        initEmojiCompat();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on devices the
        // receiver is not unregistered here.
        super.onTerminate();
        unregisterNetworkReceiver();

    }

    public e.a.a.r getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = u.a(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * getRequestQueue() runs first so that requestQueue is non-null when the field is passed
     * below. The disk cache lives in the app's internal cache directory.
     */
    public m_2 getCacheManager() {
        getRequestQueue();
        if (cacheManager == null) {
            cacheManager = new m_2(this.requestQueue, new DiskBitmapCache(this.getCacheDir(), 1000000));
        }

        return this.cacheManager;
    }

    /**
     * The tag "doUpload" is matched in any case. A null or empty tag falls back to TAG.
     */
    public <T> void addToRequestQueue(q<T> req, String tag) {

        if ("doUpload".equalsIgnoreCase(tag)) {
            uploadCount++;
        }
        req.b(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered.
     * That is the case below API 23.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void initImageLoader() {
        e.l.a.b.d_2.a_2 displayOptionsBuilder = new e.l.a.b.d_2.a_2();
        displayOptionsBuilder.a(new ColorDrawable(Color.parseColor("#f0f0f0")));
        displayOptionsBuilder.d(true);
        displayOptionsBuilder.a(true);
        displayOptionsBuilder.b(true);
        displayOptionsBuilder.c(true);
        displayOptionsBuilder.a(e.l.a.b.a.d_2.EXACTLY_STRETCHED);
        displayOptionsBuilder.a(Bitmap.Config.RGB_565);
        final e.l.a.b.d_2 displayOptions = displayOptionsBuilder.a();


        // one eighth of the app's memory class, in bytes
        int memoryCacheSize;
        // Example: a memory class of 256 gives 256 * 1024 * 1024 / 8 = 33,554,432 bytes. The int
        // product stays in range for memory classes below 2048.
        int memClass =
                ((ActivityManager) MyApplication.this.getSystemService(Context.ACTIVITY_SERVICE))
                        .getMemoryClass();
        memoryCacheSize = memClass * 1024 * 1024 / 8;

        // The path is built from external storage, so the cache location depends on that storage
        // being available.
        final File cacheDir =
                new File(Environment.getExternalStorageDirectory().getPath() + "/jiecao/cache");

        final g_2.a_2 configBuilder = new g_2.a_2(MyApplication.this);
        configBuilder.c(3);
        configBuilder.d(3);
        configBuilder.b();
        configBuilder.a(new e.l.a.a.a.b.c_2());
        configBuilder.a(new e.l.a.a.b.a.c_2(memoryCacheSize));
        configBuilder.b(memoryCacheSize);
        // 50 * 1024 * 1024 = 52,428,800.
        configBuilder.a(50 * 1024 * 1024);
        configBuilder.a(e.l.a.b.a.g_2.LIFO);
        configBuilder.a(new e.l.a.a.a.a.b_2(cacheDir));
        configBuilder.a(
                new e.l.a.b.d.b_2(
                        this, 5 * 1000, 30 * 1000));
        configBuilder.a(displayOptions);
        final g_2 config = configBuilder.a();
        e.l.a.b.e_2.a().a(config);
    }

    private void registerNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(
                    networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void initEmojiCompat() {
        final b.h.e.a_2 fontRequest = new b.h.e.a_2(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);
        final b.k.a.b_2.c_2 config = new b.k.a.f_2(getApplicationContext(), fontRequest);
        config.b(true);
        config.a(false);
        config.a(Color.GREEN);
        // The listener only logs the outcome, so a failed emoji setup does not stop startup.
        config.a(new EmojiInitListener(this));
        b.k.a.b_2.a(config);
    }
}
