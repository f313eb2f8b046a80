// Stand-in under stubs/ for protobuf-lite's runtime: ProtobufArrayList.
package c.e.d;

import java.util.ArrayList;
import java.util.List;

/** Protobuf list backed by an ArrayList. */
public final class q<E> extends c_2<E> {
    /** The shared empty list; it is immutable. */
    public static final q<Object> d = new q<>(new ArrayList<>());

    static {
        d.b = false;
    }

    private final List<E> items;

    q(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        a();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        a();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        a();
        modCount++;
        return items.remove(index);
    }
}
