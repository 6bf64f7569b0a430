// Stand-in for Realm's RealmQuery: a query over all stored objects of one class.
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClass;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    /**
     * The first stored object of the class (the earliest added), or null when there is none.
     */
    public E findFirst() {
        RealmStore store = mRealm.store();
        synchronized (store) {
            return store.size(mClass) == 0 ? null : store.get(mClass, 0);
        }
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, mClass);
    }
}
