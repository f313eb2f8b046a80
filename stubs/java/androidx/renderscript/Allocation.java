// Stand-in for AndroidX's RenderScript support Allocation: wraps a framework
// android.renderscript.Allocation.
package androidx.renderscript;

import java.util.Objects;

public class Allocation {

    private final android.renderscript.Allocation allocation;

    public Allocation(android.renderscript.Allocation allocation) {
        this.allocation = Objects.requireNonNull(allocation);
    }

    public Type getType() {
        return new Type(allocation.getType());
    }
}
