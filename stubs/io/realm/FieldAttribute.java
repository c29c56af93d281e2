// Stand-in for io.realm.FieldAttribute (Realm Java, see Realm.java): what a field added through the
// migration API is besides its type.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
