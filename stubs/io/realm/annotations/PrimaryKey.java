// Stand-in for io.realm.annotations.PrimaryKey (Realm Java, see io/realm/Realm.java): the field whose
// value tells the objects of a class apart; copyToRealmOrUpdate and insertOrUpdate replace the object
// with the same value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
