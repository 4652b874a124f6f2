// Stand-in for Realm's io.realm.RealmQuery: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. Queries here filter the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A query over all stored objects of one model class. Conditions are joined with AND.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Keeps the objects whose field fieldName equals value; a null value matches a null field.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A dotted link path such as "a.b" is not followed here and throws; Realm queries through
        // links.
        Field field = Realm.findField(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field '" + fieldName + "' in class " + clazz.getSimpleName());
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /**
     * The first matching object, or null when none matches.
     */
    public E findFirst() {
        List<E> found = realm.find(this);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        results.addAll(realm.find(this));
        return results;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            try {
                if (!Objects.equals(fields.get(i).get(object), values.get(i))) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
