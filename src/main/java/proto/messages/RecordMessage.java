/*
 * Defines a record message with twelve scalar fields and a repeated list of StringMessage entries.
 * The scalar fields are eight strings, three longs and one int. All operations go through the
 * single dispatch method a, which switches on a method constant. Its cases create instances and
 * builders, combine two instances field by field, and read fields from an input stream by tag.
 * They also return the shared default instance or a parser that is built the first time it is
 * asked for. The static default instance must exist before any Builder is made, since each Builder
 * passes it to its superclass.
 */
package proto.messages;

import c.e.d.i;
import c.e.d.p;
import c.e.d.q;

import java.io.IOException;

public  final class RecordMessage extends
        i<RecordMessage,
                RecordMessage.Builder> implements
        RecordMessageOrBuilder {
    /**
     * Strings start empty rather than null, so the isEmpty checks in the VISIT case never meet a
     * null value; items_ starts as the shared q.d value cast to the list type.
     */
    private RecordMessage() {
        title_ = "";
        author_ = "";
        source_ = "";
        category_ = "";
        tag_ = "";
        region_ = "";
        url_ = "";
        comment_ = "";
        items_ = (c.e.d.j.a_2<StringMessage>) (c.e.d.j.a_2) q.d;
    }

    /**
     * Taken over from another instance by OR only in the VISIT case, and only when the visitor is
     * i.i_2.a.
     */
    public int bitField0_;
    public String title_;
    public String author_;
    /**
     * timestamp_, updatedAt_ and createdAt_ come from stream fields 3, 5 and 6, each read with
     * input.e; a zero value is passed to VISIT as not present.
     */
    public long timestamp_;
    public String source_;
    public long updatedAt_;
    public long createdAt_;
    public String category_;
    public String tag_;
    public String region_;
    public String url_;
    public String comment_;
    /**
     * Stream field 12 (tag 96), read with input.d; zero is passed to VISIT as not present.
     */
    public int priority_;
    /**
     * Holds stream field 13 entries in the order read; the stream case may replace this list with
     * a copy before appending, so other code should reread items_ after parsing rather than keep
     * an earlier reference.
     */
    public c.e.d.j.a_2<StringMessage> items_;

    public static final class Builder extends
            i.b_2<
                    RecordMessage, Builder> implements
            RecordMessageOrBuilder {
        /**
         * Only code in this class can create a Builder, and the shown code does so only in the
         * NEW_BUILDER case.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(
            j method, Object arg0, Object arg1) {
        // Every case returns directly except MERGE_FROM_STREAM, which falls through after its
        // loop; any constant without a case reaches the UnsupportedOperationException at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // mark the list as no longer modifiable
                ((c.e.d.c_2) items_).b = false;
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k visitor =
                        (i.k) arg0;
                RecordMessage other =
                        (RecordMessage) arg1;
                // Each call gets a presence flag for this side and the other side: a non-empty
                // string or a non-zero number counts as present, so an empty or zero value is
                // never told apart from an unset one.
                title_ = visitor.a(
                        !title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                author_ = visitor.a(
                        !author_.isEmpty(), author_,
                        !other.author_.isEmpty(), other.author_);
                timestamp_ = visitor.a(
                        timestamp_ != 0, timestamp_,
                        other.timestamp_ != 0, other.timestamp_);
                source_ = visitor.a(
                        !source_.isEmpty(), source_,
                        !other.source_.isEmpty(), other.source_);
                updatedAt_ = visitor.a(
                        updatedAt_ != 0, updatedAt_,
                        other.updatedAt_ != 0, other.updatedAt_);
                createdAt_ = visitor.a(
                        createdAt_ != 0, createdAt_,
                        other.createdAt_ != 0, other.createdAt_);
                category_ = visitor.a(
                        !category_.isEmpty(), category_,
                        !other.category_.isEmpty(), other.category_);
                tag_ = visitor.a(
                        !tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                region_ = visitor.a(
                        !region_.isEmpty(), region_,
                        !other.region_.isEmpty(), other.region_);
                url_ = visitor.a(
                        !url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);
                comment_ = visitor.a(
                        !comment_.isEmpty(), comment_,
                        !other.comment_.isEmpty(), other.comment_);
                priority_ = visitor.a(
                        priority_ != 0, priority_,
                        other.priority_ != 0, other.priority_);
                // The list is passed without presence flags, unlike the scalar fields above.
                items_ = visitor.a(items_, other.items_);
                // For any other visitor, bitField0_ is left unchanged.
                if (visitor == i
                        .i_2.a) {
                    bitField0_ |= other.bitField0_;
                }
                // Returns the receiver itself, now holding the combined values.
                return this;
            }
            case MERGE_FROM_STREAM: {
                c.e.d.e_2 input =
                        (c.e.d.e_2) arg0;
                c.e.d.g_2 extensionRegistry =
                        (c.e.d.g_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags encode field number times eight plus wire type: 10 is field 1 with
                        // type 2 (length-delimited), and 24 is field 3 with type 0 (varint).
                        int tag = input.i();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags without a case of their own go to input.e, and a false
                                // result stops reading just as tag 0 does.
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.h();

                                // A later occurrence of the same tag overwrites the earlier value,
                                // so the last one read wins.
                                title_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.h();

                                author_ = s;
                                break;
                            }
                            case 24: {

                                timestamp_ = input.e();
                                break;
                            }
                            case 34: {
                                String s = input.h();

                                source_ = s;
                                break;
                            }
                            case 40: {

                                updatedAt_ = input.e();
                                break;
                            }
                            case 48: {

                                createdAt_ = input.e();
                                break;
                            }
                            case 58: {
                                String s = input.h();

                                category_ = s;
                                break;
                            }
                            case 66: {
                                String s = input.h();

                                tag_ = s;
                                break;
                            }
                            case 74: {
                                String s = input.h();

                                region_ = s;
                                break;
                            }
                            case 82: {
                                String s = input.h();

                                url_ = s;
                                break;
                            }
                            case 90: {
                                String s = input.h();

                                comment_ = s;
                                break;
                            }
                            case 96: {

                                // Tag 96 gives field 96 >> 3 = 12 with wire type 96 & 7 = 0.
                                priority_ = input.d();
                                break;
                            }
                            case 106: {
                                // copy the list first if it is not modifiable
                                if (!((c.e.d.c_2) items_).b) {
                                    items_ = i.a(
                                            items_);
                                }
                                // Tag 106 is field 13 with wire type 2; each element is built by
                                // input.a from StringMessage.DEFAULT_INSTANCE.c() and the same
                                // extension registry, so nested entries use the caller's registry.
                                items_.add(input.a(StringMessage.DEFAULT_INSTANCE.c(), extensionRegistry));
                                break;
                            }
                        }
                    } catch (c.e.d.k e) {
                        // Both failure kinds leave the loop as a RuntimeException; a c.e.d.k is
                        // wrapped as it is.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException becomes a new c.e.d.k that carries only its message, and
                        // that is then wrapped.
                        throw new RuntimeException(
                                new c.e.d.k(
                                        e.getMessage()));
                    } finally {
                    }
                }
            }
            // Also reached when MERGE_FROM_STREAM's loop ends, so a stream merge returns the
            // default instance, not this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER and the second null check inside the
                // lock mean only one c_2 is built, even if several threads arrive at once.
                if (PARSER == null) {    synchronized (RecordMessage.class) {
                    if (PARSER == null) {
                        PARSER = new c_2<RecordMessage>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final RecordMessage DEFAULT_INSTANCE;
    /**
     * Stays null until the first GET_PARSER call.
     */
    public static volatile p<RecordMessage> PARSER;

    static {
        // Runs at class load, before any Builder can call super(DEFAULT_INSTANCE).
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.d();
    }
}
