// Stand-in for AndroidX's RenderScript support Element: wraps a framework
// android.renderscript.Element; isCompatible applies the library's rule to the framework's values.
package androidx.renderscript;

import java.util.Objects;

public class Element {

    private final android.renderscript.Element element;

    public Element(android.renderscript.Element element) {
        this.element = Objects.requireNonNull(element);
    }

    /**
     * The same element, or the same size, data type (not NONE) and vector size. The framework's
     * own check compares native ids first, which the host leaves 0 for every element.
     */
    public boolean isCompatible(Element other) {
        android.renderscript.Element e = other.element;
        return element == e || (element.getBytesSize() == e.getBytesSize()
                && element.getDataType() != android.renderscript.Element.DataType.NONE
                && element.getDataType() == e.getDataType() && element.getVectorSize() == e.getVectorSize());
    }
}
