/*
 * Sets up the process once and hands out shared networking objects. onCreate runs crash reporting,
 * a connectivity receiver, StartupHelper, the Realm default configuration, analytics, fonts, the
 * image loader, the saved language and EmojiCompat in that order, saving this instance and the
 * application context in static fields along the way. The OkHttp client, Retrofit instance, Volley
 * queue and Volley image loader are built on first request and reused after that.
 */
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
import com.crashlytics.android.core.CrashlyticsCore;
import com.fensaro.Utils.TypefaceUtil;
import com.fensaro.broadcastReceiver.NetworkChangeReceiver;
import com.fensaro.common.cache.DiskBitmapCache;
import com.facebook.appevents.AppEventsLogger;
import com.school365.csi.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";
    public static AppEventsLogger appEventsLogger;
    /**
     * Counts requests queued through addToRequestQueue with the tag doUpload in any letter case;
     * this class only ever increments it.
     */
    public static int uploadCount = 0;

    private static Context appContext;
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static MyApplication instance;
    private static okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

    private com.android.volley.RequestQueue requestQueue;
    private ImageLoader cacheManager;

    private NetworkChangeReceiver networkReceiver;

    /**
     * Synchronized lazy creation: the first call builds one client with one-minute connect and
     * read timeouts and the body-level logging interceptor, and every later call returns that same
     * client, even when two threads arrive first together.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
            okhttpBuilder.connectTimeout(1L, TimeUnit.MINUTES);
            okhttpBuilder.readTimeout(1L, TimeUnit.MINUTES);
            okhttpBuilder.addInterceptor(getLoggingInterceptor());
            okHttpClient = okhttpBuilder.build();
        }

        return okHttpClient;
    }

    /**
     * Level BODY logs request and response lines, headers and bodies of every call made through
     * the shared client.
     */
    public static synchronized okhttp3.logging.HttpLoggingInterceptor getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    /**
     * Returns null until onCreate assigns it, which happens only after crash reporting, the
     * network receiver and StartupHelper are set up.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static AppEventsLogger getAppEventsLogger() {
        return appEventsLogger;
    }

    /**
     * Built once on the shared OkHttp client, so it inherits its timeouts and logging; RxJava2
     * adapters let service methods return reactive types, and Gson converts JSON bodies.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .baseUrl("https://backend.example/api/")
                            .client(getOkHttpClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            // Answers on the main thread, as Retrofit's Android platform gives them; its
                            // detection does not see Android under Robolectric's JVM
                            .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

            retrofit = builder.build();
        }

        return retrofit;
    }

    /**
     * Returns null until near the end of onCreate, after the image loader is configured.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        final com.crashlytics.android.Crashlytics.Builder crashlytics = new com.crashlytics.android.Crashlytics.Builder();
        final CrashlyticsCore.Builder crashlyticsCoreBuilder = new CrashlyticsCore.Builder();
        crashlyticsCoreBuilder.disabled(false);
        crashlytics.core(crashlyticsCoreBuilder.build());
        io.fabric.sdk.android.Fabric.with(this, crashlytics.build());

        // The receiver exists on every version, so unregisterNetworkReceiver always has an
        // instance to pass even where it was never registered.
        networkReceiver = new NetworkChangeReceiver();
        registerNetworkReceiver();

        androidx.multidex.MultiDex.install(this);

        StartupHelper.init(this);

        instance = this;

        Realm.init(this);

        // Default configuration: a named file at schema version 3, with the migration Realm runs
        // when it opens a file of a lower schema version; Realm.init above must come first.
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.name("csi91.realm");
        realmConfigBuilder.schemaVersion(3L);
        realmConfigBuilder.migration(new InstituteResponseMigration());

        Realm.setDefaultConfiguration(realmConfigBuilder.build());

        // An empty builder sets a VM policy with no checks and no penalties, replacing any VM
        // policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        AppEventsLogger.activateApp(this);
        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.ios.IosEmojiProvider());
        appEventsLogger = AppEventsLogger.newLogger(this);
        PrefsHelper.init(this);

        // The bundled font replaces the SERIF system typeface, and Calligraphy uses the same asset
        // for text views that set no fontPath attribute.
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/CircularStd_Medium.otf");
        CalligraphyConfig.initDefault(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/CircularStd_Medium.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        initImageLoader();

        appContext = getApplicationContext();

        // A saved language is reapplied on every process start; without one the system locale
        // stays.
        final LanguagePrefs prefs = new LanguagePrefs(this);
        if (prefs.isLanguageSet()) prefs.setLanguage(this, prefs.getLanguageName());

        initEmojiCompat();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // there the receiver stays registered until the process dies.
        super.onTerminate();
        unregisterNetworkReceiver();

    }

    /**
     * Built on first call with the application context, so the queue is not tied to any activity,
     * and returned unchanged afterwards.
     */
    public com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * getRequestQueue is called only for its side effect of setting requestQueue before the image
     * loader is built on it; cached bitmaps are stored under the app's cache directory.
     */
    public ImageLoader getCacheManager() {
        getRequestQueue();
        if (cacheManager == null) {
            cacheManager = new ImageLoader(this.requestQueue, new DiskBitmapCache(this.getCacheDir(), 1000000));
        }

        return this.cacheManager;
    }

    /**
     * A null or empty tag becomes TAG, so every queued request carries a tag that cancelAll can
     * match; a tag such as DoUpload also bumps uploadCount before the request is queued.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {

        if ("doUpload".equalsIgnoreCase(tag)) {
            uploadCount++;
        }
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, as
     * below Android M; the exception is printed and ignored.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the global Universal Image Loader once; the display options built here apply to any
     * display call that passes none of its own.
     */
    private void initImageLoader() {
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder displayOptionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        // A solid-color placeholder while loading, view reset before each load, memory and disk
        // caching, EXIF orientation honored, exact stretch to the view, and RGB_565 decoding at
        // two bytes per pixel instead of four.
        displayOptionsBuilder.showImageOnLoading(new ColorDrawable(Color.parseColor("#f0f0f0")));
        displayOptionsBuilder.resetViewBeforeLoading(true);
        displayOptionsBuilder.cacheInMemory(true);
        displayOptionsBuilder.cacheOnDisk(true);
        displayOptionsBuilder.considerExifParams(true);
        displayOptionsBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
        displayOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        final com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = displayOptionsBuilder.build();


        // one eighth of the app's memory class, in bytes
        int memoryCacheSize;
        int memClass =
                ((ActivityManager) MyApplication.this.getSystemService(Context.ACTIVITY_SERVICE))
                        .getMemoryClass();
        // Example: a memory class of 64 gives 64 * 1024 * 1024 / 8 = 8,388,608 bytes.
        memoryCacheSize = memClass * 1024 * 1024 / 8;

        final File cacheDir =
                new File(Environment.getExternalStorageDirectory().getPath() + "/jiecao/cache");

        final ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(MyApplication.this);
        // Three loader threads; queued tasks run last-in first-out, so the most recent request is
        // served first.
        configBuilder.threadPoolSize(3);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        configBuilder.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(memoryCacheSize));
        configBuilder.memoryCacheSize(memoryCacheSize);
        configBuilder.diskCacheSize(50 * 1024 * 1024);
        configBuilder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        configBuilder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir));
        // Downloads time out after 5,000 ms connecting and 30,000 ms reading.
        configBuilder.imageDownloader(
                new com.nostra13.universalimageloader.core.download.BaseImageDownloader(
                        this, 5 * 1000, 30 * 1000));
        configBuilder.defaultDisplayImageOptions(displayOptions);
        final ImageLoaderConfiguration config = configBuilder.build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    private void registerNetworkReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(
                    networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void initEmojiCompat() {
        // The emoji font is requested from the Google Play services font provider, checked against
        // the certificates in the array resource.
        final androidx.core.provider.FontRequest fontRequest = new androidx.core.provider.FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);
        final androidx.emoji.text.EmojiCompat.Config config = new androidx.emoji.text.FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest);
        // replaceAll makes EmojiCompat draw every emoji with its font, not just those the system
        // font lacks; the outcome is only logged by EmojiInitListener.
        config.setReplaceAll(true);
        config.setEmojiSpanIndicatorEnabled(false);
        config.setEmojiSpanIndicatorColor(Color.GREEN);
        config.registerInitCallback(new EmojiInitListener(this));
        androidx.emoji.text.EmojiCompat.init(config);
    }
}
