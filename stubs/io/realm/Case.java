// Stand-in for io.realm.Case (Realm Java, see Realm.java): whether string conditions of a query
// tell upper and lower case apart.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
