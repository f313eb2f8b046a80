/*
 * Defines a message with a single string field, name_, and follows the same dispatch pattern as
 * RecordMessage. One method a switches on a method constant to create instances and builders,
 * combine two instances, and read field 1 from a stream. It also returns the shared default
 * instance or a parser that is built the first time it is asked for.
 */
package proto.messages;

import c.e.d.i;
import c.e.d.p;

import java.io.IOException;

public  final class StringMessage extends
        i<StringMessage,
                StringMessage.Builder> implements
        StringMessageOrBuilder {
    /**
     * name_ starts empty, so the isEmpty checks in VISIT never see null.
     */
    private StringMessage() {
        name_ = "";
    }

    public String name_;

    public static final class Builder extends
            i.b_2<
                    StringMessage, Builder> implements
            StringMessageOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(
            j method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringMessage();
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is no list field here, so nothing needs changing.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                i.k visitor =
                        (i.k) arg0;
                StringMessage other =
                        (StringMessage) arg1;
                // An empty name counts as not present on either side.
                name_ = visitor.a(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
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
                        // Tag 10 is field 1 with wire type 2; any other non-zero tag goes to
                        // input.e, and a false result ends the loop.
                        int tag = input.i();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.h();

                                // Repeated tag 10 entries overwrite one another, leaving the last.
                                name_ = s;
                                break;
                            }
                        }
                    } catch (c.e.d.k e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException becomes a c.e.d.k carrying only its message, then a
                        // RuntimeException.
                        throw new RuntimeException(
                                new c.e.d.k(
                                        e.getMessage()));
                    } finally {
                    }
                }
            }
            // Also reached after the read loop, since MERGE_FROM_STREAM has no return of its own.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Same double-checked locking as in RecordMessage, so at most one parser is kept.
                if (PARSER == null) {    synchronized (StringMessage.class) {
                    if (PARSER == null) {
                        PARSER = new c_2<StringMessage>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final StringMessage DEFAULT_INSTANCE;
    public static volatile p<StringMessage> PARSER;

    static {
        // Set at class load, before any Builder passes it to its superclass.
        DEFAULT_INSTANCE = new StringMessage();
        DEFAULT_INSTANCE.d();
    }
}
