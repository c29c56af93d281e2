// Stand-in for io.realm.RealmQuery (Realm Java, see Realm.java): conditions on the objects of a class
// (or of a list or result), joined by AND, with or() between groups of them as in Realm (AND binds
// tighter). A field name may go through links and lists ("classrooms.class_id"): the condition holds
// when any object reached that way matches. Unknown fields and values of the wrong type are refused
// with IllegalArgumentException, as Realm does.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private enum Kind { STRING, INTEGER, BOOLEAN, ANY }

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

    /**
     * A query on the whole class when source is null, else on the objects of source.
     */
    RealmQuery(BaseRealm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        alternatives.add(new ArrayList<Predicate<Object>>());
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, final Case casing) {
        final String expected = value;
        return condition(fieldName, Kind.STRING, stored -> expected == null ? stored == null
                : stored != null && (casing == Case.INSENSITIVE ? expected.equalsIgnoreCase((String) stored) : expected.equals(stored)));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, value == null ? null : Long.valueOf(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        final Long expected = value;
        return condition(fieldName, Kind.INTEGER, stored -> expected == null ? stored == null
                : stored != null && ((Number) stored).longValue() == expected);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        final Boolean expected = value;
        return condition(fieldName, Kind.BOOLEAN, stored -> expected == null ? stored == null : expected.equals(stored));
    }

    /**
     * A null array ends in a NullPointerException from Collections.addAll, and an empty array
     * gives a condition that matches nothing, unlike Realm, which refuses both with
     * IllegalArgumentException.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        final Set<String> expected = new HashSet<>();
        Collections.addAll(expected, values);
        return condition(fieldName, Kind.STRING, expected::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        final Set<Long> expected = new HashSet<>();
        for (Integer value : values) {
            expected.add(value == null ? null : Long.valueOf(value));
        }
        return condition(fieldName, Kind.INTEGER, stored -> expected.contains(stored == null ? null : ((Number) stored).longValue()));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, final Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        final String expected = casing == Case.INSENSITIVE ? value.toLowerCase() : value;
        return condition(fieldName, Kind.STRING, stored -> stored != null
                && (casing == Case.INSENSITIVE ? ((String) stored).toLowerCase() : (String) stored).contains(expected));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return condition(fieldName, Kind.INTEGER, stored -> stored != null && ((Number) stored).longValue() > value);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Kind.ANY, stored -> stored == null);
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    // ---- results

    public RealmResults<E> findAll() {
        // The rows are picked once, here, from the objects present at this call, whereas Realm's
        // RealmResults stay live and reflect later changes to the Realm.
        return new RealmResults<>(realm, clazz, evaluate());
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, sorted(evaluate(), fieldName, sortOrder));
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The first object for each value of the field, in the query's order.
     */
    public RealmResults<E> distinct(String fieldName) {
        List<E> rows = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (E row : evaluate()) {
            if (seen.add(value(row, fieldName))) {
                rows.add(row);
            }
        }
        return new RealmResults<>(realm, clazz, rows);
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Number best = null;
        for (E row : evaluate()) {
            Object value = value(row, fieldName);
            if (value != null && !(value instanceof Number)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a number");
            }
            Number number = (Number) value;
            if (number != null && (best == null || sign * Double.compare(number.doubleValue(), best.doubleValue()) > 0)) {
                best = number;
            }
        }
        if (best == null || best instanceof Double || best instanceof Float) {
            return best == null ? null : best.doubleValue();
        }
        return best.longValue();
    }

    // ---- evaluation

    private RealmQuery<E> condition(String fieldName, Kind kind, Predicate<Object> valueTest) {
        // For a query made from a list, clazz is null, so field names and types are not checked
        // when the condition is added, unlike Realm, which checks them for list queries too; here
        // they are checked only as each candidate is tested during evaluation.
        if (clazz != null) {
            checkPath(clazz, fieldName, kind);
        }
        alternatives.get(alternatives.size() - 1).add(object -> {
            for (Object value : values(object, fieldName, kind)) {
                if (valueTest.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private List<E> evaluate() {
        if (realm != null) {
            realm.checkIfValid();
        }
        if (alternatives.size() > 1 && alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<E> rows = new ArrayList<>();
        List<E> candidates = source == null ? realm.cache.findAll(clazz) : RealmList.validItems(source);
        for (E candidate : candidates) {
            for (List<Predicate<Object>> conditions : alternatives) {
                boolean all = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(candidate)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    rows.add(candidate);
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * The values at the end of a field path, through links and lists.
     */
    private static List<Object> values(Object object, String path, Kind kind) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                Field field = RealmCache.field(item.getClass(), names[i]);
                Object value = RealmCache.get(field, item);
                if (i == names.length - 1) {
                    checkKind(field, kind);
                    next.add(value);
                } else if (value instanceof List) {
                    for (Object element : (List<?>) value) {
                        if (element != null && RealmObject.isValid((RealmModel) element)) {
                            next.add(element);
                        }
                    }
                } else if (value != null) {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object value(Object object, String fieldName) {
        return RealmCache.get(RealmCache.field(object.getClass(), fieldName), object);
    }

    private static void checkPath(Class<?> clazz, String path, Kind kind) {
        String[] names = path.split("\\.");
        Class<?> current = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = RealmCache.field(current, names[i]);
            if (i == names.length - 1) {
                checkKind(field, kind);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                current = RealmCache.listItemClass(field);
            } else if (RealmModel.class.isAssignableFrom(field.getType())) {
                current = field.getType();
            } else {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '" + current.getSimpleName() + "' is not a link.");
            }
        }
    }

    private static void checkKind(Field field, Kind kind) {
        Class<?> type = field.getType();
        boolean ok;
        switch (kind) {
            case STRING:
                ok = type == String.class;
                break;
            case INTEGER:
                ok = type == int.class || type == Integer.class || type == long.class || type == Long.class
                        || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
                break;
            case BOOLEAN:
                ok = type == boolean.class || type == Boolean.class;
                break;
            default:
                ok = !List.class.isAssignableFrom(type);
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was " + type.getSimpleName() + ", expected " + kind + ".");
        }
    }

    /**
     * Realm's order: nulls first, strings alphabetically without regard to case (then by case).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> List<E> sorted(List<E> rows, final String fieldName, Sort sortOrder) {
        Comparator<E> comparator = (a, b) -> {
            Object x = value(a, fieldName);
            Object y = value(b, fieldName);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof String) {
                int c = ((String) x).compareToIgnoreCase((String) y);
                return c != 0 ? c : ((String) x).compareTo((String) y);
            }
            if (x instanceof Number) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            if (x instanceof Date || x instanceof Comparable) {
                return ((Comparable) x).compareTo(y);
            }
            throw new IllegalArgumentException("Field '" + fieldName + "' can not be sorted");
        };
        List<E> result = new ArrayList<>(rows);
        result.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return result;
    }
}
