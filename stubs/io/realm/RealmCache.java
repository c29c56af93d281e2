// Part of the Realm stand-in (see Realm.java): the data of each Realm file, kept in memory for the
// life of the process and shared by every instance opened on the same file, and the open instances,
// one per thread and file as in Realm's own cache. Model objects are stored as they are (no proxies):
// a stored object is an instance of the model class that this cache holds in its class's table.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RealmCache {

    private static final Map<String, RealmCache> caches = new HashMap<>();
    private static final Map<Class<?>, List<Field>> persistedFields = new HashMap<>();

    private final String path;
    private long schemaVersion;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<>();
    private final Map<Thread, Realm> realms = new HashMap<>();
    private int openInstances;
    private final ThreadLocal<List<Runnable>> undoLog = new ThreadLocal<>();

    private RealmCache(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    // ---- instances

    static Realm getRealm(RealmConfiguration configuration) {
        RealmCache cache;
        synchronized (RealmCache.class) {
            // Instances are keyed by path alone, and a later configuration for the same path is
            // accepted without being compared to the first one, apart from the schema version
            // check in migrateIfNeeded. Realm instead throws an IllegalArgumentException when a
            // file that is open is opened again with a different configuration.
            cache = caches.get(configuration.getPath());
            if (cache == null) {
                cache = new RealmCache(configuration.getPath(), configuration.getSchemaVersion());
                caches.put(configuration.getPath(), cache);
            }
        }
        return cache.getOrCreate(configuration);
    }

    static void deleteRealm(RealmConfiguration configuration) {
        synchronized (RealmCache.class) {
            RealmCache cache = caches.get(configuration.getPath());
            if (cache == null) {
                return;
            }
            synchronized (cache) {
                if (cache.openInstances > 0) {
                    throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remaining open Realms: " + cache.openInstances);
                }
            }
            caches.remove(configuration.getPath());
        }
    }

    private synchronized Realm getOrCreate(RealmConfiguration configuration) {
        Realm realm = realms.get(Thread.currentThread());
        if (realm != null) {
            realm.retain();
            return realm;
        }
        migrateIfNeeded(configuration);
        realm = new Realm(configuration, this);
        realms.put(Thread.currentThread(), realm);
        openInstances++;
        return realm;
    }

    synchronized void release(BaseRealm realm) {
        if (realm instanceof Realm && realms.get(realm.getThread()) == realm) {
            realms.remove(realm.getThread());
            openInstances--;
        }
    }

    private void migrateIfNeeded(RealmConfiguration configuration) {
        long newVersion = configuration.getSchemaVersion();
        if (newVersion < schemaVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", newVersion, schemaVersion));
        }
        if (newVersion > schemaVersion && configuration.getMigration() != null) {
            DynamicRealm dynamicRealm = new DynamicRealm(configuration, this);
            dynamicRealm.beginTransaction();
            try {
                configuration.getMigration().migrate(dynamicRealm, schemaVersion, newVersion);
                dynamicRealm.commitTransaction();
            } catch (RuntimeException e) {
                dynamicRealm.cancelTransaction();
                throw e;
            }
        }
        schemaVersion = newVersion;
    }

    // ---- transactions

    /**
     * Each thread's instance has its own transaction; writes of other threads are not undone by
     * its cancel.
     */
    synchronized void beginTransaction() {
        // Nothing here makes a second thread's transaction wait: each thread gets its own undo log
        // and both threads write at once. Realm holds a write lock, so a second beginTransaction
        // blocks until the first thread commits or cancels.
        undoLog.set(new ArrayList<Runnable>());
    }

    /**
     * Cancelling undoes, newest first, the objects added and deleted and the links that deletes
     * removed since the transaction began.
     */
    synchronized void endTransaction(boolean commit) {
        List<Runnable> undo = undoLog.get();
        if (!commit && undo != null) {
            for (int i = undo.size() - 1; i >= 0; i--) {
                undo.get(i).run();
            }
        }
        undoLog.remove();
    }

    private void onCancel(Runnable undo) {
        List<Runnable> log = undoLog.get();
        if (log != null) {
            log.add(undo);
        }
    }

    /**
     * The instance of the calling thread must be in a write transaction to change data.
     */
    synchronized void checkIfInTransaction() {
        Realm realm = realms.get(Thread.currentThread());
        if (realm == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        realm.checkIfInTransaction();
    }

    // ---- tables

    synchronized <E extends RealmModel> List<E> findAll(Class<E> clazz) {
        // Reads see the live tables, including another thread's uncommitted writes. Realm readers
        // see only committed versions, and only once their instance refreshes.
        List<E> rows = new ArrayList<>();
        List<RealmObject> table = tables.get(clazz);
        if (table != null) {
            for (RealmObject object : table) {
                rows.add(clazz.cast(object));
            }
        }
        return rows;
    }

    private synchronized void add(RealmObject object) {
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        object.realmCache = this;
        object.deleted = false;
        final List<RealmObject> rows = table;
        onCancel(() -> {
            rows.remove(rows.size() - 1);
            object.deleted = true;
        });
    }

    /**
     * Deletes the objects from their tables.
     */
    synchronized void remove(List<? extends RealmObject> objects) {
        Map<Object, Object> deleted = newCopyMap();
        for (RealmObject object : objects) {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        final List<RealmObject> rows = table;
                        final int index = i;
                        onCancel(() -> {
                            rows.add(index, object);
                            object.deleted = false;
                        });
                        break;
                    }
                }
            }
            object.deleted = true;
            deleted.put(object, object);
        }
        unlink(deleted.keySet());
    }

    synchronized void clear(Class<?> clazz) {
        final List<RealmObject> table = tables.remove(clazz);
        if (table != null) {
            onCancel(() -> {
                tables.put(clazz, table);
                for (RealmObject object : table) {
                    object.deleted = false;
                }
            });
            Map<Object, Object> deleted = newCopyMap();
            for (RealmObject object : table) {
                object.deleted = true;
                deleted.put(object, object);
            }
            unlink(deleted.keySet());
        }
    }

    synchronized void clearAll() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            clear(clazz);
        }
    }

    /**
     * As in Realm, a deleted object leaves the lists that held it, and links to it become null.
     */
    private void unlink(java.util.Set<Object> deleted) {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject && deleted.contains(value)) {
                        set(field, object, null);
                        onCancel(() -> set(field, object, value));
                    } else if (value instanceof RealmList) {
                        @SuppressWarnings("unchecked")
                        final RealmList<RealmModel> list = (RealmList<RealmModel>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (deleted.contains(list.get(i))) {
                                final int index = i;
                                final RealmModel item = list.remove(i);
                                onCancel(() -> list.add(index, item));
                            }
                        }
                    }
                }
            }
        }
    }

    static boolean isStoredIn(Object object, RealmCache cache) {
        return object instanceof RealmObject && ((RealmObject) object).realmCache == cache
                && !((RealmObject) object).deleted;
    }

    // ---- writing objects

    synchronized <E extends RealmModel> E createObject(Class<E> clazz) {
        if (primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = newInstance(clazz);
        add((RealmObject) object);
        return object;
    }

    /**
     * Stores a copy of the object and of the objects it links to; objects already stored here are
     * linked as they are. With update, an object whose primary key is stored replaces the stored
     * one's values in place.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copy(E object, boolean update, Map<Object, Object> copies) {
        if (isStoredIn(object, this)) {
            return object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        checkModelClass(clazz);
        Field primaryKey = primaryKey(clazz);
        E target = null;
        if (primaryKey != null) {
            target = findByPrimaryKey(clazz, primaryKey, get(primaryKey, object));
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + get(primaryKey, object));
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        copies.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update, copies);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(copy((RealmModel) item, update, copies));
                }
                value = list;
            }
            set(field, target, value);
        }
        if (isNew) {
            add((RealmObject) target);
        }
        return target;
    }

    /**
     * Realm's JSON import: each key that names a stored field of the class sets that field (nested
     * objects and arrays of objects become stored objects of the field's class); other keys are
     * skipped, and fields without a key keep the value the class's constructor gives them.
     */
    synchronized <E extends RealmModel> E createFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        checkModelClass(clazz);
        E object = newInstance(clazz);
        for (Field field : fields(clazz)) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            Class<?> type = field.getType();
            if (json.isNull(name)) {
                if (type.isPrimitive()) {
                    throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                }
                set(field, object, RealmList.class.isAssignableFrom(type) ? new RealmList<>() : null);
            } else if (RealmList.class.isAssignableFrom(type)) {
                Class<? extends RealmModel> itemClass = listItemClass(field);
                JSONArray array = json.getJSONArray(name);
                RealmList<RealmModel> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(createFromJson(itemClass, array.getJSONObject(i)));
                }
                set(field, object, list);
            } else if (RealmModel.class.isAssignableFrom(type)) {
                set(field, object, createFromJson(type.asSubclass(RealmModel.class), json.getJSONObject(name)));
            } else {
                set(field, object, jsonValue(json, name, type));
            }
        }
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            checkPrimaryKeyFree(clazz, primaryKey, get(primaryKey, object));
        }
        add((RealmObject) object);
        return object;
    }

    private static Object jsonValue(JSONObject json, String name, Class<?> type) throws JSONException {
        if (type == String.class) {
            return json.getString(name);
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == short.class || type == Short.class) {
            return (short) json.getInt(name);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) json.getInt(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == Date.class) {
            // Dates are read only from a number of milliseconds, whereas Realm also reads dates
            // given as JSON strings.
            return new Date(json.getLong(name));
        }
        throw new IllegalArgumentException("Field '" + name + "' of type " + type.getName() + " can not be read from JSON");
    }

    private <E extends RealmModel> E findByPrimaryKey(Class<E> clazz, Field primaryKey, Object value) {
        for (E stored : findAll(clazz)) {
            Object key = get(primaryKey, stored);
            if (key == null ? value == null : key.equals(value)) {
                return stored;
            }
        }
        return null;
    }

    private <E extends RealmModel> void checkPrimaryKeyFree(Class<E> clazz, Field primaryKey, Object value) {
        if (findByPrimaryKey(clazz, primaryKey, value) != null) {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
        }
    }

    // ---- schema (migration API)

    synchronized RealmObjectSchema getObjectSchema(String className) {
        RealmObjectSchema schema = objectSchemas.get(className);
        if (schema == null) {
            // Only classes with a table are found, so a class that never stored an object in this
            // process, or whose table delete(clazz) removed, gives null here. Realm's schema knows
            // every model class of the configuration whether or not it holds objects.
            for (Class<?> clazz : tables.keySet()) {
                if (clazz.getSimpleName().equals(className)) {
                    Map<String, Class<?>> columns = new LinkedHashMap<>();
                    for (Field field : fields(clazz)) {
                        columns.put(field.getName(), field.getType());
                    }
                    schema = new RealmObjectSchema(className, columns);
                    objectSchemas.put(className, schema);
                }
            }
        }
        return schema;
    }

    synchronized RealmObjectSchema createObjectSchema(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(className, new LinkedHashMap<String, Class<?>>());
        objectSchemas.put(className, schema);
        return schema;
    }

    // ---- reflection on model classes

    static void checkModelClass(Class<?> clazz) {
        // Any subclass of RealmObject passes. Realm also accepts classes that implement RealmModel
        // with @RealmClass, and refuses classes outside the configuration's modules; neither
        // happens in this stub.
        if (!RealmObject.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm");
        }
    }

    /**
     * The stored fields of a model class: every field of the class and of its superclasses below
     * RealmObject, except static and transient fields.
     */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = persistedFields.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Only static, transient and synthetic fields are skipped. Realm also leaves
                    // out fields marked @Ignore, which this stub stores like any other field.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            persistedFields.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> listItemClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (item instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) item)) {
                return (Class<? extends RealmModel>) item;
            }
        }
        throw new IllegalArgumentException("RealmList field '" + field.getName() + "' does not name its model class");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Can't read field " + field.getName(), e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Can't set field " + field.getName(), e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            // Any no-argument constructor is used, even a private one, whereas Realm requires
            // model classes to declare a public one.
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static Map<Object, Object> newCopyMap() {
        return new IdentityHashMap<>();
    }
}
