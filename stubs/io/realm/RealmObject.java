// Stand-in for Realm's RealmObject: base class of the stored models. An object the caller made
// stays unmanaged; the copy the in-memory Realm keeps is managed and turns invalid once deleted.
package io.realm;

public abstract class RealmObject {

    /**
     * Store that holds this object, or null while the object is unmanaged. Transient so that Gson
     * and the copy of the fields leave it out.
     */
    transient RealmStore mStore;
    transient boolean mDeleted;

    /**
     * True for an unmanaged object and for a managed one still stored; false once it was deleted.
     */
    public final boolean isValid() {
        return !mDeleted;
    }
}
