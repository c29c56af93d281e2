// Stand-in for io.realm.RealmResults (Realm Java, see Realm.java): the objects a query found, in order,
// as a read-only list; it can be queried further, sorted, and deleted from the Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(BaseRealm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this);
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, RealmQuery.sorted(rows, fieldName, sortOrder));
    }

    /**
     * Deletes every object of the results from the Realm; the results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        if (realm != null) {
            realm.checkIfInTransaction();
        }
        List<RealmObject> stored = new ArrayList<>();
        for (E row : rows) {
            if (RealmObject.isManaged(row) && RealmObject.isValid(row)) {
                stored.add((RealmObject) row);
            }
        }
        if (!stored.isEmpty()) {
            stored.get(0).realmCache.checkIfInTransaction();
            stored.get(0).realmCache.remove(stored);
        }
        rows.clear();
        return !stored.isEmpty();
    }
}
