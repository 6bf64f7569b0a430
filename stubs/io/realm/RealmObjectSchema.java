// Stand-in for Realm's RealmObjectSchema: the field names and types of one stored class. The
// in-memory store keeps the Java objects themselves, so a field added here only extends this
// description.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final Map<String, Class<?>> mFields = new LinkedHashMap<>();

    RealmObjectSchema(Class<? extends RealmObject> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    mFields.put(field.getName(), field.getType());
                }
            }
        }
    }

    /**
     * Adds a field; a name the class already has is refused, as Realm does.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (mFields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + fieldName + "'");
        }
        mFields.put(fieldName, fieldType);
        return this;
    }
}
