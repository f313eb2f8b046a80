// Stand-in for AndroidX's RenderScript support Type: wraps a framework android.renderscript.Type.
package androidx.renderscript;

import java.util.Objects;

public class Type {

    private final android.renderscript.Type type;

    public Type(android.renderscript.Type type) {
        this.type = Objects.requireNonNull(type);
    }

    public Element getElement() {
        return new Element(type.getElement());
    }
}
