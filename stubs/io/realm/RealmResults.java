// Stand-in for Realm's RealmResults: a live, read-only list of the stored objects of one class;
// it always shows what the store holds now.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;

    RealmResults(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    @Override
    public E get(int index) {
        return mRealm.store().get(mClass, index);
    }

    @Override
    public int size() {
        return mRealm.store().size(mClass);
    }

    /**
     * Deletes every object of the results from the store; only inside a write transaction.
     * Returns whether anything was deleted.
     */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        return mRealm.store().deleteAll(mClass);
    }
}
