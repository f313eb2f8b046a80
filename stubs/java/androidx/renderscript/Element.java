// Stand-in for AndroidX's RenderScript support Element: wraps a framework
// android.renderscript.Element; isCompatible hands on to the framework's check.
package androidx.renderscript;

import java.util.Objects;

public class Element {

    private final android.renderscript.Element element;

    public Element(android.renderscript.Element element) {
        this.element = Objects.requireNonNull(element);
    }

    public boolean isCompatible(Element other) {
        return element.isCompatible(other.element);
    }
}
