// Stand-in under stubs/ for protobuf-lite's runtime: Parser.
// Parse method: a(byte[]) parses one whole message from the given bytes.
package c.e.d;

/** Parser of messages of type T. */
public interface p<T> {
    /** Parses a message from bytes; failures come out as a RuntimeException around a k. */
    T a(byte[] bytes);
}
