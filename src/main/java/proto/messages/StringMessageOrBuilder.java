/*
 * Marker type for StringMessage and its Builder, adding nothing to o.
 */
package proto.messages;

import c.e.d.o;

public  interface StringMessageOrBuilder extends
        o {

}
