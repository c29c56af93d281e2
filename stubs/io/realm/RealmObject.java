// Stand-in for io.realm.RealmObject (Realm Java, see Realm.java): the base class of the app's models.
// A model object is "managed" once a Realm stores it (the stand-in stores the object itself) and
// stays valid until it is deleted.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    transient RealmCache realmCache;
    transient boolean deleted;

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final void deleteFromRealm() {
        RealmObject.deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject) {
            RealmObject realmObject = (RealmObject) object;
            return realmObject.realmCache == null || !realmObject.deleted;
        }
        return object != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).realmCache != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmCache == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmObject.realmCache.checkIfInTransaction();
        realmObject.realmCache.remove(Collections.singletonList(realmObject));
    }
}
