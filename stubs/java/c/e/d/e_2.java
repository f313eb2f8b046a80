// Stand-in under stubs/ for protobuf-lite's runtime: CodedInputStream.
// The wire reading is handed on to com.google.protobuf.CodedInputStream.
package c.e.d;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/** Reads wire-format values for the messages. */
public final class e_2 {
    private final CodedInputStream in;

    e_2(byte[] bytes) {
        in = CodedInputStream.newInstance(bytes);
    }

    /** Reads a tag; 0 at the end of input. */
    public int i() throws IOException {
        return in.readTag();
    }

    /** Skips the field of the given tag; false if the tag ends a group. */
    public boolean e(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Reads a UTF-8 string field. */
    public String h() throws IOException {
        return in.readStringRequireUtf8();
    }

    /** Reads an int64 field. */
    public long e() throws IOException {
        return in.readInt64();
    }

    /** Reads an int32 field. */
    public int d() throws IOException {
        return in.readInt32();
    }

    /** Reads a length-delimited sub-message with the given parser. */
    public <T extends i<T, ?>> T a(p<T> parser, g_2 registry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        T message = ((i.c_2<T>) parser).a(this, registry);
        in.popLimit(oldLimit);
        return message;
    }
}
