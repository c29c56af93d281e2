// Stand-in for io.realm.BaseRealm (Realm Java, see Realm.java): what Realm and DynamicRealm share,
// the configuration, the file's data (RealmCache), write transactions and closing.
package io.realm;

import android.content.Context;

abstract class BaseRealm implements java.io.Closeable {

    static Context applicationContext;

    final RealmConfiguration configuration;
    final RealmCache cache;
    private final Thread thread = Thread.currentThread();
    private int referenceCount = 1;
    private boolean closed;
    private boolean inTransaction;

    BaseRealm(RealmConfiguration configuration, RealmCache cache) {
        this.configuration = configuration;
        this.cache = cache;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    /**
     * Writes apply to the file's data at once; cancelTransaction takes back the objects added and
     * deleted, and the links those deletes removed, since this call (changes made through a stored
     * object's setters stay).
     */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        cache.beginTransaction();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
        cache.endTransaction(true);
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        inTransaction = false;
        cache.endTransaction(false);
    }

    /**
     * Instances are counted per thread like Realm's: the last close of a thread's instance closes it
     * and drops a transaction left open.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        cache.release(this);
    }

    void retain() {
        referenceCount++;
    }

    Thread getThread() {
        return thread;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
