// Stand-in for Realm's RealmSchema: the stored classes of one in-memory store, looked up by their
// simple class names as Realm names its tables.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore mStore;
    private final Map<String, RealmObjectSchema> mObjectSchemas = new HashMap<>();

    RealmSchema(RealmStore store) {
        mStore = store;
    }

    /**
     * Schema of the stored class with this simple name, or null when the store has no such class.
     */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema objectSchema = mObjectSchemas.get(className);
        if (objectSchema != null) {
            return objectSchema;
        }
        for (Class<? extends RealmObject> clazz : mStore.classes()) {
            if (clazz.getSimpleName().equals(className)) {
                objectSchema = new RealmObjectSchema(clazz);
                mObjectSchemas.put(className, objectSchema);
                return objectSchema;
            }
        }
        return null;
    }
}
