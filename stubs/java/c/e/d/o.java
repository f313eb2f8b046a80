// Stand-in under stubs/ for protobuf-lite's runtime: MessageLiteOrBuilder.
package c.e.d;

/** Marker type shared by messages and their builders. */
public interface o {
}
