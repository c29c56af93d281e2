// Stand-in for io.realm.RealmList (Realm Java, see Realm.java): the list type of a model's to-many
// field. It is a plain list that can also be queried and whose stored objects can be deleted.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }

    /**
     * Deletes the list's stored objects from their Realm and empties the list.
     */
    public boolean deleteAllFromRealm() {
        List<RealmObject> stored = new ArrayList<>();
        for (E item : this) {
            if (RealmObject.isManaged(item) && RealmObject.isValid(item)) {
                stored.add((RealmObject) item);
            }
        }
        if (!stored.isEmpty()) {
            stored.get(0).realmCache.checkIfInTransaction();
            stored.get(0).realmCache.remove(stored);
        }
        boolean changed = !isEmpty();
        clear();
        return changed;
    }

    static <E extends RealmModel> List<E> validItems(Collection<E> items) {
        List<E> valid = new ArrayList<>();
        for (E item : items) {
            if (item != null && RealmObject.isValid(item)) {
                valid.add(item);
            }
        }
        return valid;
    }
}
