/*
 * Marker type for RecordMessage and its Builder, adding nothing to o.
 */
package proto.messages;

import c.e.d.o;

public  interface RecordMessageOrBuilder extends
        o {
}
