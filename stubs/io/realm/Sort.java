// Stand-in for io.realm.Sort (Realm Java, see Realm.java): the order of a sorted query result.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
