// Part of the Realm stand-in (no class of the real library): the in-memory content of one Realm
// file. One store per file path, shared by every Realm instance opened on it, as the file is.
// The store keeps its own copies of the objects saved into it (deep, by reflection, through
// RealmObject and RealmList fields), so later edits of the caller's objects do not reach it.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Map<String, RealmStore> sStores = new HashMap<>();

    /**
     * Stored objects per class, in the order they were added.
     */
    private final Map<Class<? extends RealmObject>, List<RealmObject>> mTables = new LinkedHashMap<>();

    private RealmStore() {
    }

    static synchronized RealmStore forPath(String path) {
        RealmStore store = sStores.get(path);
        if (store == null) {
            store = new RealmStore();
            sStores.put(path, store);
        }
        return store;
    }

    synchronized List<Class<? extends RealmObject>> classes() {
        return new ArrayList<>(mTables.keySet());
    }

    synchronized int size(Class<? extends RealmObject> clazz) {
        return table(clazz).size();
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E get(Class<E> clazz, int index) {
        return (E) table(clazz).get(index);
    }

    /**
     * Updates the stored object whose primary key equals the given object's, or stores a copy of
     * the given object when there is none. Returns the stored (managed) object.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        if (object.mStore == this && !object.mDeleted) {
            return object;
        }
        if (object.mDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied into Realm.");
        }
        Class<? extends RealmObject> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + clazz.getName());
        }
        List<RealmObject> table = table(clazz);
        Object keyValue = read(key, object);
        for (RealmObject stored : table) {
            Object storedKey = read(key, stored);
            if (keyValue == null ? storedKey == null : keyValue.equals(storedKey)) {
                // Nested objects of the update get fresh copies, while Realm's copyToRealmOrUpdate
                // updates the stored ones that have the same primary key.
                copyFields(object, stored, new IdentityHashMap<Object, Object>());
                return (E) stored;
            }
        }
        E stored = (E) copyObject(object, new IdentityHashMap<Object, Object>());
        table.add(stored);
        return stored;
    }

    /**
     * Removes every stored object of the class. Returns whether there was any.
     */
    synchronized boolean deleteAll(Class<? extends RealmObject> clazz) {
        List<RealmObject> table = table(clazz);
        boolean hadObjects = !table.isEmpty();
        for (RealmObject stored : table) {
            invalidate(stored, false, new IdentityHashMap<Object, Object>());
        }
        table.clear();
        return hadObjects;
    }

    /**
     * Empties the store: every stored object, and everything it holds, turns invalid.
     */
    synchronized void deleteAll() {
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (List<RealmObject> table : mTables.values()) {
            for (RealmObject stored : table) {
                invalidate(stored, true, seen);
            }
            table.clear();
        }
    }

    private List<RealmObject> table(Class<? extends RealmObject> clazz) {
        List<RealmObject> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    // ====================================================== COPIES ===================================================================

    private RealmObject copyObject(RealmObject source, IdentityHashMap<Object, Object> copies) {
        Object done = copies.get(source);
        if (done != null) {
            return (RealmObject) done;
        }
        RealmObject copy = newInstance(source.getClass());
        copy.mStore = this;
        copies.put(source, copy);
        copyFields(source, copy, copies);
        return copy;
    }

    private void copyFields(RealmObject source, RealmObject target, IdentityHashMap<Object, Object> copies) {
        for (Field field : fields(source.getClass())) {
            try {
                field.set(target, copyValue(field.get(source), copies));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Object copyValue(Object value, IdentityHashMap<Object, Object> copies) {
        // A nested object is copied into the store but never added to the table of its class, so
        // where() on that class does not find it. Realm keeps linked objects in their own tables.
        if (value instanceof RealmObject) {
            return copyObject((RealmObject) value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copyValue(item, copies));
            }
            return list;
        }
        return value;
    }

    /**
     * Marks a deleted object invalid, with its lists; deep also marks the objects it holds.
     */
    private void invalidate(RealmObject object, boolean deep, IdentityHashMap<Object, Object> seen) {
        if (seen.put(object, object) != null) {
            return;
        }
        object.mDeleted = true;
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                ((RealmList<?>) value).mValid = false;
                if (deep) {
                    for (Object item : (RealmList<?>) value) {
                        if (item instanceof RealmObject) {
                            invalidate((RealmObject) item, true, seen);
                        }
                    }
                }
            } else if (deep && value instanceof RealmObject) {
                invalidate((RealmObject) value, true, seen);
            }
        }
    }

    // ====================================================== REFLECTION ===================================================================

    /**
     * The stored fields: every non-static field declared below RealmObject.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName()
                    + " must have a public constructor with no arguments", e);
        }
    }
}
