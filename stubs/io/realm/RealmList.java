// Stand-in for Realm's RealmList: a plain ArrayList that the in-memory Realm copies with its
// owner; the list of a stored object turns invalid when that object is deleted.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    transient boolean mValid = true;

    public RealmList() {
    }

    public boolean isValid() {
        return mValid;
    }
}
