/*
 * Checks RecordMessage decoding and merging against bytes built by hand with protobuf's
 * CodedOutputStream. FULL sets fields 1 to 12 once and repeats field 13 with two nested messages
 * whose field 1 is a name. Each test parses through RecordMessage.DEFAULT_INSTANCE.c().a(bytes)
 * and reads the underscore fields directly. The tests cover skipping unknown fields, merging with
 * a.a(...) and failing on truncated input.
 */
package proto.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import c.e.d.i;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class RecordMessageTest {

    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes, so without flush the array could miss its last
        // bytes.
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Field 13 is embedded as length-delimited bytes, so each item is its own encoding with its
     * name in field 1.
     */
    private static byte[] item(String name) throws IOException {
        return encode(out -> out.writeString(1, name));
    }

    private static RecordMessage parse(byte[] bytes) {
        return RecordMessage.DEFAULT_INSTANCE.c().a(bytes);
    }

    private static String[] names(RecordMessage m) {
        return m.items_.stream().map(s -> s.name_).toArray(String[]::new);
    }

    private static final byte[] FULL = fullBytes();

    private static byte[] fullBytes() {
        try {
            return encode(out -> {
                out.writeString(1, "title");
                out.writeString(2, "author");
                // 30000000000 lies beyond int range, so field 3 has to keep all 64 bits; the -5 in
                // field 5 is written as a ten-byte varint and checks sign handling.
                out.writeInt64(3, 30000000000L);
                out.writeString(4, "source");
                out.writeInt64(5, -5L);
                out.writeInt64(6, 6L);
                out.writeString(7, "category");
                out.writeString(8, "tag");
                out.writeString(9, "region");
                out.writeString(10, "url");
                out.writeString(11, "comment");
                out.writeInt32(12, -12);
                out.writeByteArray(13, item("x"));
                out.writeByteArray(13, item("y"));
            });
        } catch (IOException e) {
            // A static initializer cannot throw the checked IOException, so it is rethrown as an
            // error.
            throw new AssertionError(e);
        }
    }

    @Test
    public void parsesAllFieldsAndSkipsUnknownOnes() throws IOException {
        // Field 99 is a varint and field 50 is length-delimited, so both skip paths are covered.
        byte[] unknown = encode(out -> {
            out.writeInt64(99, 7L);
            out.writeString(50, "ignored");
        });
        // The unknown bytes go first, so skipping has to stop exactly at FULL's first tag; both
        // inputs must decode alike.
        byte[] withUnknown = Arrays.copyOf(unknown, unknown.length + FULL.length);
        System.arraycopy(FULL, 0, withUnknown, unknown.length, FULL.length);
        for (byte[] bytes : new byte[][] {FULL, withUnknown}) {
            RecordMessage m = parse(bytes);
            assertEquals(Arrays.asList("title", "author", "source", "category", "tag", "region",
                            "url", "comment"),
                    Arrays.asList(m.title_, m.author_, m.source_, m.category_, m.tag_, m.region_,
                            m.url_, m.comment_));
            assertEquals(Arrays.asList(30000000000L, -5L, 6L),
                    Arrays.asList(m.timestamp_, m.updatedAt_, m.createdAt_));
            assertEquals(-12, m.priority_);
            assertEquals(Arrays.asList("x", "y"), Arrays.asList(names(m)));
        }
    }

    @Test
    public void mergeKeepsUnsetFieldsAndAppendsItems() throws IOException {
        RecordMessage a = parse(FULL);
        RecordMessage b = parse(encode(out -> {
            out.writeString(1, "other");
            out.writeInt32(12, 3);
            out.writeByteArray(13, item("z"));
        }));
        // b sets only fields 1, 12 and 13. The test expects those to replace or extend a's values
        // and the rest of a to stay as parsed.
        a.a(i.j.VISIT, i.i_2.a, b);
        assertEquals("other", a.title_);
        assertEquals("author", a.author_);
        assertEquals(30000000000L, a.timestamp_);
        assertEquals(3, a.priority_);
        assertEquals(Arrays.asList("x", "y", "z"), Arrays.asList(names(a)));
        // b keeping its one item and the default instance having none shows the append wrote only
        // into a's list.
        assertEquals(1, b.items_.size());
        assertTrue(RecordMessage.DEFAULT_INSTANCE.items_.isEmpty());
    }

    @Test
    public void truncatedInputFailsWithWrappedK() {
        // A cut at 3 leaves the tag, the length and one byte of the five-byte title. Dropping the
        // last 2 bytes leaves the final item's tag, its declared length 3 and just one byte.
        for (int cut : new int[] {3, FULL.length - 2}) {
            try {
                parse(Arrays.copyOf(FULL, cut));
                fail("parsed truncated input of length " + cut);
            } catch (RuntimeException e) {
                assertTrue(e.getCause() instanceof c.e.d.k);
            }
        }
    }
}
