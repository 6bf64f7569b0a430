// Stand-in for Realm's Realm: an in-memory Realm. Every instance opened on the same file path
// (files folder of the context given to init, plus the configuration's name) shares one store,
// as instances of an on-disk Realm share the file. Writes happen in transactions.
package io.realm;

import android.content.Context;

/**
 * Nothing ties an instance to the thread that opened it, so any thread may use it. Realm throws
 * when an instance is used on another thread.
 */
public class Realm {

    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;

    private final RealmStore mStore;
    private boolean mInTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        mStore = RealmStore.forPath(configuration.getPath());
    }

    /**
     * Keeps the application context, whose files folder holds the Realm files, and sets the
     * default configuration to the file "default.realm".
     */
    public static synchronized void init(Context context) {
        sApplicationContext = context.getApplicationContext();
        sDefaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context applicationContext() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return sApplicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (sDefaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(sDefaultConfiguration);
    }

    RealmStore store() {
        return mStore;
    }

    void checkInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction's writes. A failure inside is thrown on to the caller; the writes made
     * before it stay (the in-memory store keeps no undo log).
     */
    public void executeTransaction(Transaction transaction) {
        if (mInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        mInTransaction = true;
        try {
            transaction.execute(this);
        } finally {
            mInTransaction = false;
        }
    }

    /**
     * Runs the transaction at once on the calling thread, so the caller sees its writes as soon
     * as this returns.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * Stores a copy of the object, or updates the stored object with the same @PrimaryKey value.
     * Returns the stored object.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return mStore.copyOrUpdate(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        mStore.deleteAll(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        mStore.deleteAll();
    }
}
