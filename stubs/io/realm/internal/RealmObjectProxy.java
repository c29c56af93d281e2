// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java, see io/realm/Realm.java): the type of
// Realm's generated proxy objects. The stand-in stores the model objects themselves and makes no
// proxies, so nothing implements it and the models' "instanceof RealmObjectProxy" checks are false.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
