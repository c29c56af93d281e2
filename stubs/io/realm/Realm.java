// Stand-in for io.realm.Realm (Realm Java, io.realm:realm-android-library), whose native core and
// bytecode transformer cannot run on the JVM. It keeps each Realm file's objects in memory for the
// life of the process (RealmCache): every instance opened on the same file (same directory and name)
// sees what the others committed. It stores the app's model objects themselves, so no generated
// proxies are needed. Members are those the app calls, with Realm's behaviour: writes only inside a
// write transaction, primary keys (@PrimaryKey) replaced by copyToRealmOrUpdate/insertOrUpdate,
// JSON import by field name, queries (RealmQuery), one cached instance per thread and file.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;


import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends BaseRealm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, RealmCache cache) {
        super(configuration, cache);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- opening

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return RealmCache.getRealm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.getRealm(configuration);
    }

    /**
     * Drops the file's data; refused while an instance on it is open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmCache.deleteRealm(configuration);
        return true;
    }

    // ---- reading

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        RealmCache.checkModelClass(clazz);
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- writing

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNull(object);
        checkIfInTransaction();
        return cache.copy(object, false, RealmCache.newCopyMap());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNull(object);
        checkHasPrimaryKey(object.getClass());
        checkIfInTransaction();
        return cache.copy(object, true, RealmCache.newCopyMap());
    }

    /**
     * Objects without a primary key are added; with one, the stored object of that key is updated.
     */
    public void insertOrUpdate(RealmModel object) {
        checkNotNull(object);
        checkIfInTransaction();
        cache.copy(object, true, RealmCache.newCopyMap());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        RealmCache.checkModelClass(clazz);
        return cache.createObject(clazz);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        if (clazz == null || json == null) {
            return null;
        }
        checkIfInTransaction();
        try {
            return cache.createFromJson(clazz, json);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        if (clazz == null || json == null || json.length() == 0) {
            return null;
        }
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON object from string", e);
        }
        return createObjectFromJson(clazz, object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfInTransaction();
        RealmCache.checkModelClass(clazz);
        cache.clear(clazz);
    }

    public void deleteAll() {
        checkIfInTransaction();
        cache.clearAll();
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmCache.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    /**
     * Runs the transaction on a worker thread with that thread's own instance, then reports on the
     * calling thread's looper, as Realm does.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final android.os.Handler caller = new android.os.Handler(android.os.Looper.myLooper());
        new Thread(() -> {
            Throwable failure = null;
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                failure = e;
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            caller.post(() -> {
                if (error == null && onSuccess != null) {
                    onSuccess.onSuccess();
                } else if (error != null && onError != null) {
                    onError.onError(error);
                }
            });
        }, "realm-async-transaction").start();
    }
}
