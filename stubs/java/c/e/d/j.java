// Stand-in under stubs/ for protobuf-lite's runtime: Internal.
package c.e.d;

import java.util.List;

/** Holder of the protobuf list type. */
public final class j {
    private j() {
    }

    /** List type of repeated fields (Internal.ProtobufList). */
    public interface a_2<E> extends List<E> {
    }
}
