// Stand-in for Realm's io.realm.RealmList: the real Realm library needs a native library
// (librealm-jni.so) that a JVM cannot load. A RealmList here is a plain ArrayList.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a Realm model. Lists created by Realm belong to one managed object; a list made
 * with the public constructor is standalone until Realm copies it into a managed object.
 */
public class RealmList<E> extends ArrayList<E> {
    final boolean managed;

    public RealmList() {
        this.managed = false;
    }

    RealmList(boolean managed) {
        this.managed = managed;
    }

    /**
     * Realm copies a standalone list into a managed object when the list is set on it, so a later
     * change to the standalone list does not reach the stored object: before a change, stored
     * objects that hold this list get their own managed copy of it.
     */
    private void beforeChange() {
        // A managed list can change here outside a transaction too; Realm throws
        // IllegalStateException for that.
        if (!managed) {
            Realm.detach(this);
        }
    }

    @Override
    public boolean add(E element) {
        beforeChange();
        return super.add(element);
    }

    @Override
    public void add(int index, E element) {
        beforeChange();
        super.add(index, element);
    }

    @Override
    public boolean addAll(java.util.Collection<? extends E> elements) {
        beforeChange();
        return super.addAll(elements);
    }

    @Override
    public E set(int index, E element) {
        beforeChange();
        return super.set(index, element);
    }

    @Override
    public E remove(int index) {
        beforeChange();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object element) {
        beforeChange();
        return super.remove(element);
    }

    @Override
    public void clear() {
        beforeChange();
        super.clear();
    }
}
