// Stand-in under stubs/ for protobuf-lite's runtime: GeneratedMessageLite (3.0 visitor generation).
package c.e.d;

/** Base of generated messages; each message answers the operations of j in a(...). */
public abstract class i<M extends i<M, B>, B extends i.b_2<M, B>> implements o {

    /** The operations a message answers in a(...). */
    public enum j {
        NEW_MUTABLE_INSTANCE,
        IS_INITIALIZED,
        MAKE_IMMUTABLE,
        NEW_BUILDER,
        VISIT,
        MERGE_FROM_STREAM,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Runs one operation of j. */
    protected abstract Object a(j method, Object arg0, Object arg1);

    /** Makes this message immutable. */
    public void d() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    /** Returns the parser for this message type. */
    @SuppressWarnings("unchecked")
    public p<M> c() {
        return (p<M>) a(j.GET_PARSER, null, null);
    }

    /** Returns a mutable copy of the list. */
    public static <E> c.e.d.j.a_2<E> a(c.e.d.j.a_2<E> list) {
        return new q<>(new java.util.ArrayList<>(list));
    }

    /** Visitor of field pairs: each call gets this message's value and the other's. */
    public interface k {
        String a(boolean has, String value, boolean otherHas, String otherValue);

        long a(boolean has, long value, boolean otherHas, long otherValue);

        int a(boolean has, int value, boolean otherHas, int otherValue);

        <T> c.e.d.j.a_2<T> a(c.e.d.j.a_2<T> list, c.e.d.j.a_2<T> otherList);
    }

    /** Merge visitor: a set value of the other wins; the other's list items are appended. */
    public static final class i_2 implements k {
        public static final i_2 a = new i_2();

        private i_2() {
        }

        @Override
        public String a(boolean has, String value, boolean otherHas, String otherValue) {
            return otherHas ? otherValue : value;
        }

        @Override
        public long a(boolean has, long value, boolean otherHas, long otherValue) {
            return otherHas ? otherValue : value;
        }

        @Override
        public int a(boolean has, int value, boolean otherHas, int otherValue) {
            return otherHas ? otherValue : value;
        }

        @Override
        public <T> c.e.d.j.a_2<T> a(c.e.d.j.a_2<T> list, c.e.d.j.a_2<T> otherList) {
            if (otherList.isEmpty()) {
                return list;
            }
            if (!((c.e.d.c_2<T>) list).b) {
                list = i.a(list);
            }
            list.addAll(otherList);
            return list;
        }
    }

    /** Parser that builds messages from the default instance. */
    public static class c_2<T extends i<T, ?>> implements p<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(byte[] bytes) {
            return a(new e_2(bytes), new g_2());
        }

        /** Reads a new message from the input and makes it immutable. */
        @SuppressWarnings("unchecked")
        T a(e_2 input, g_2 registry) {
            T message = (T) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
            message.a(j.MERGE_FROM_STREAM, input, registry);
            message.d();
            return message;
        }
    }

    /** Base of message builders. */
    public abstract static class b_2<M extends i<M, B>, B extends b_2<M, B>> implements o {
        protected final M defaultInstance;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
