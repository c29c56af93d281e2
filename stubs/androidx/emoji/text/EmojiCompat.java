// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji 1.x, not served): init() loads
// the configuration's emoji metadata and tells the registered callbacks the outcome on the main
// thread. Text keeps the platform's own emoji glyphs; no span is added.
package androidx.emoji.text;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {

    private static final int LOAD_STATE_LOADING = 0;
    private static final int LOAD_STATE_SUCCEEDED = 1;
    private static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat instance;

    private final Config config;
    private volatile int loadState = LOAD_STATE_LOADING;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        EmojiCompat emojiCompat;
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(config);
                instance.load();
            }
            emojiCompat = instance;
        }
        return emojiCompat;
    }

    private void load() {
        final Throwable failure = config.loadMetadata();
        loadState = failure == null ? LOAD_STATE_SUCCEEDED : LOAD_STATE_FAILED;
        final List<InitCallback> callbacks = new ArrayList<>(config.initCallbacks);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InitCallback callback : callbacks) {
                if (failure == null) {
                    callback.onInitialized();
                } else {
                    callback.onFailed(failure);
                }
            }
        });
    }

    /** The instance init() made; like the library, it must have been initialised. */
    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    /** Tells the callback the outcome now (on the main thread) if loading has ended, else once it ends. */
    public void registerInitCallback(final InitCallback initCallback) {
        if (loadState == LOAD_STATE_LOADING) {
            config.initCallbacks.add(initCallback);
            return;
        }
        final boolean loaded = loadState == LOAD_STATE_SUCCEEDED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded) {
                initCallback.onInitialized();
            } else {
                initCallback.onFailed(new IllegalStateException("EmojiCompat failed to load"));
            }
        });
    }

    /** The text with its emoji; the platform draws them itself, so it comes back as given. */
    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public abstract static class Config {

        final List<InitCallback> initCallbacks = new ArrayList<>();
        boolean replaceAll;
        boolean emojiSpanIndicatorEnabled;
        int emojiSpanIndicatorColor = Color.GREEN;

        protected Config() {
        }

        public Config registerInitCallback(InitCallback initCallback) {
            if (initCallback == null) {
                throw new NullPointerException("initCallback cannot be null");
            }
            initCallbacks.add(initCallback);
            return this;
        }

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config setEmojiSpanIndicatorEnabled(boolean emojiSpanIndicatorEnabled) {
            this.emojiSpanIndicatorEnabled = emojiSpanIndicatorEnabled;
            return this;
        }

        public Config setEmojiSpanIndicatorColor(int color) {
            this.emojiSpanIndicatorColor = color;
            return this;
        }

        /** Loads the emoji metadata; returns null when it loaded, else why it did not. */
        abstract Throwable loadMetadata();
    }

    public abstract static class InitCallback {

        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
