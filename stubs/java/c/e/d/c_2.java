// Stand-in under stubs/ for protobuf-lite's runtime: AbstractProtobufList.
package c.e.d;

import java.util.AbstractList;

/** Protobuf list base: changes are refused once b is false. */
public abstract class c_2<E> extends AbstractList<E> implements j.a_2<E> {
    /** True while the list may be changed. */
    public boolean b = true;

    /** Throws if the list has been made immutable. */
    protected void a() {
        if (!b) {
            throw new UnsupportedOperationException();
        }
    }
}
