// Stand-in for Realm's io.realm.Realm: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. This one keeps objects in memory for the life of the
// process, so what one transaction writes a later query reads.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the process-wide object store. Stored objects are instances of the model's
 * io.realm.com_..._XRealmProxy class when one exists, else of the model class itself; their list
 * fields are never null.
 */
public class Realm {
    private static final Object LOCK = new Object();
    /** Stored objects by model class, in insertion order. */
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Map<Class<?>, Class<?>> MANAGED_CLASSES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> LIST_FIELDS = new HashMap<>();
    static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private boolean closed;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The context is ignored here, while Realm reads its files directory from it.
     */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (!initialized) {
                initialized = true;
                defaultConfiguration = new RealmConfiguration();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (defaultConfiguration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        return new Realm();
    }

    /**
     * Runs the transaction while holding the store's lock. Objects that the transaction linked
     * into managed objects become managed too. If it throws, the objects it added are removed,
     * the objects it deleted come back, and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (LOCK) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            boolean committed = false;
            try {
                transaction.execute(this);
                manageLinks();
                committed = true;
            } finally {
                if (!committed) {
                    // Only the set of stored objects is restored; field values changed on stored
                    // objects stay changed, whereas Realm rolls those back too.
                    STORE.clear();
                    STORE.putAll(before);
                }
            }
        }
    }

    /**
     * This stores an object even outside a transaction, as do insertOrUpdate and delete; Realm
     * throws IllegalStateException for writes made outside one.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        synchronized (LOCK) {
            return clazz.cast(newManaged(clazz));
        }
    }

    /**
     * Stores a managed copy of the object and of every object it links to, directly or through
     * its lists. An object that is already managed stays as it is.
     */
    public void insertOrUpdate(RealmObject object) {
        // No primary key is looked up, so every call stores new copies; Realm instead updates the
        // stored object that has the same primary key.
        checkOpen();
        synchronized (LOCK) {
            manage(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Removes every stored object of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        synchronized (LOCK) {
            STORE.remove(clazz);
        }
    }

    public void close() {
        closed = true;
    }

    <E extends RealmObject> List<E> find(RealmQuery<E> query) {
        checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (LOCK) {
            List<RealmObject> stored = STORE.get(query.getModelClass());
            if (stored != null) {
                for (RealmObject object : stored) {
                    if (query.matches(object)) {
                        found.add(query.getModelClass().cast(object));
                    }
                }
            }
        }
        return found;
    }

    boolean deleteAll(Class<?> clazz, List<? extends RealmObject> objects) {
        checkOpen();
        boolean deleted = false;
        synchronized (LOCK) {
            List<RealmObject> stored = STORE.get(clazz);
            if (stored != null) {
                for (RealmObject object : objects) {
                    for (int i = 0; i < stored.size(); i++) {
                        if (stored.get(i) == object) {
                            stored.remove(i);
                            deleted = true;
                            break;
                        }
                    }
                }
            }
        }
        return deleted;
    }

    static Field findField(Class<?> clazz, String name) {
        for (Field field : modelFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The app's model class: the class just below RealmObject. */
    private static Class<?> modelClass(Class<?> clazz) {
        while (clazz.getSuperclass() != RealmObject.class) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    /** The declared instance fields of the model class and its superclasses below RealmObject. */
    private static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The proxy class io.realm.com_brasaren_..._XRealmProxy of a model, or the model itself. */
    private static Class<?> managedClass(Class<?> model) {
        Class<?> managed = MANAGED_CLASSES.get(model);
        if (managed == null) {
            try {
                managed = Class.forName("io.realm." + model.getName().replace('.', '_') + "RealmProxy",
                        true, model.getClassLoader());
            } catch (ClassNotFoundException e) {
                managed = model;
            }
            MANAGED_CLASSES.put(model, managed);
        }
        return managed;
    }

    /** A new stored object of the model class, with an empty list in every list field. */
    private static RealmObject newManaged(Class<?> clazz) {
        Class<?> model = modelClass(clazz);
        RealmObject object;
        try {
            object = (RealmObject) managedClass(model).getDeclaredConstructor().newInstance();
            for (Field field : modelFields(model)) {
                if (field.getType() == RealmList.class) {
                    field.set(object, new RealmList<>(true));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + model.getName(), e);
        }
        object.managed = true;
        STORE.computeIfAbsent(model, k -> new ArrayList<>()).add(object);
        return object;
    }

    /** The managed form of an object: itself when managed, else a stored copy of it. */
    @SuppressWarnings("unchecked")
    private static RealmObject manage(RealmObject object, Map<RealmObject, RealmObject> copies) {
        if (object.managed) {
            return object;
        }
        RealmObject copy = copies.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newManaged(object.getClass());
        copies.put(object, copy);
        for (Field field : modelFields(modelClass(object.getClass()))) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                set(field, copy, manage((RealmObject) value, copies));
            } else if (value instanceof RealmList) {
                ((RealmList<Object>) get(field, copy)).addAll(managedElements((RealmList<?>) value, copies));
            } else if (field.getType() != RealmList.class) {
                set(field, copy, value);
            }
        }
        return copy;
    }

    private static List<Object> managedElements(List<?> list, Map<RealmObject, RealmObject> copies) {
        List<Object> elements = new ArrayList<>();
        for (Object element : list) {
            elements.add(element instanceof RealmObject ? manage((RealmObject) element, copies) : element);
        }
        return elements;
    }

    /**
     * At the end of a transaction: a standalone list or object set on a stored object is replaced
     * by a managed copy, so later changes to the standalone one do not reach the store.
     */
    @SuppressWarnings("unchecked")
    private static void manageLinks() {
        Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
        List<RealmObject> pending = new ArrayList<>();
        for (List<RealmObject> objects : STORE.values()) {
            pending.addAll(objects);
        }
        // manage() may store further objects; those are complete copies already.
        for (RealmObject object : pending) {
            for (Field field : modelFields(modelClass(object.getClass()))) {
                Object value = get(field, object);
                if (value instanceof RealmObject) {
                    set(field, object, manage((RealmObject) value, copies));
                } else if (field.getType() == RealmList.class) {
                    RealmList<Object> list = (RealmList<Object>) value;
                    if (list == null || !list.managed) {
                        RealmList<Object> managedList = new RealmList<>(true);
                        if (list != null) {
                            managedList.addAll(managedElements(list, copies));
                        }
                        set(field, object, managedList);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            Object element = list.get(i);
                            if (element instanceof RealmObject) {
                                list.set(i, manage((RealmObject) element, copies));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives every stored object whose list field holds this standalone list a managed copy of it,
     * as it was when set.
     */
    static void detach(RealmList<?> list) {
        synchronized (LOCK) {
            List<RealmObject> stored = new ArrayList<>();
            for (List<RealmObject> objects : STORE.values()) {
                stored.addAll(objects);
            }
            Map<RealmObject, RealmObject> copies = new IdentityHashMap<>();
            for (RealmObject object : stored) {
                for (Field field : listFields(object.getClass())) {
                    if (get(field, object) == list) {
                        RealmList<Object> managedList = new RealmList<>(true);
                        managedList.addAll(managedElements(list, copies));
                        set(field, object, managedList);
                    }
                }
            }
        }
    }

    /** The list fields of a stored object's model. */
    private static List<Field> listFields(Class<?> clazz) {
        List<Field> fields = LIST_FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Field field : modelFields(modelClass(clazz))) {
                if (field.getType() == RealmList.class) {
                    fields.add(field);
                }
            }
            LIST_FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
