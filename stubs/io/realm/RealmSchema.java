// Stand-in for io.realm.RealmSchema (Realm Java, see Realm.java): the classes of a Realm file by
// name (a model class's simple name), as a migration reads and changes them.
package io.realm;

public class RealmSchema {

    private final RealmCache cache;

    RealmSchema(RealmCache cache) {
        this.cache = cache;
    }

    public boolean contains(String className) {
        return cache.getObjectSchema(className) != null;
    }

    /**
     * Returns null when the file has no class of that name.
     */
    public RealmObjectSchema get(String className) {
        return cache.getObjectSchema(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return cache.createObjectSchema(className);
    }
}
