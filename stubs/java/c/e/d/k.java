// Stand-in under stubs/ for protobuf-lite's runtime: InvalidProtocolBufferException.
package c.e.d;

import java.io.IOException;

/** Thrown when bytes do not form a valid message. */
public class k extends IOException {
    public k(String message) {
        super(message);
    }
}
