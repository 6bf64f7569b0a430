// Stand-in for Realm's DynamicRealm: the view of a store by class names that a RealmMigration
// receives.
package io.realm;

public class DynamicRealm {

    private final RealmSchema mSchema;

    DynamicRealm(RealmStore store) {
        mSchema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return mSchema;
    }
}
