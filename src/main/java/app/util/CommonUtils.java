/*
 * Static helpers that hold no state and don't depend on each other. Most build strings through
 * StringBuilder or concatenation; the rest wrap Parcel reading, RemoteException creation, map
 * insertion and RenderScript element checks.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;

import c.e.b.a.d.n.r;
import c.e.b.a.h.a.bn1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for string building and small utility calls.
 */
public class CommonUtils {

    /**
     * Uses int arithmetic, so the product can overflow and the division truncates toward zero. For
     * example, (7, 3, 2, 1) gives 21/2 = 10, plus 1 is 11. A divisor of 0 throws
     * ArithmeticException.
     */
    public static int scaleAdd(int value, int factor, int divisor, int offset) {
        return (value * factor) / divisor + offset;
    }

    public static int lengthPlus(String str, int offset) {
        // A null str becomes the text null through String.valueOf, giving 4 + offset.
        return String.valueOf(str).length() + offset;
    }

    /**
     * The message and throwable go only to r.c. The returned exception is built without them, and
     * the caller decides whether to throw it.
     */
    public static RemoteException newRemoteException(String message, Throwable throwable) {
        r.c(message, throwable);
        return new RemoteException();
    }

    public static c.e.b.a.e.a_2 readInterface(Parcel parcel) {
        // The parcel is recycled after its binder is read, so callers must not use it afterwards.
        c.e.b.a.e.a_2 result = c.e.b.a.e.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Capacity is only the initial buffer size, so longer results still work. A negative value
     * throws NegativeArraySizeException, and this holds for every capacity-taking helper here.
     */
    public static String concatWithCapacity(int capacity, String prefix, int number) {
        return new StringBuilder(capacity)
            .append(prefix)
            .append(number)
            .toString();
    }

    public static String concatStringIntStringInt(int capacity, String str1, int int1, String str2, int int2) {
        return new StringBuilder(capacity)
            .append(str1)
            .append(int1)
            .append(str2)
            .append(int2)
            .toString();
    }

    public static String concatStrings(int capacity, String s1, String s2) {
        return new StringBuilder(capacity)
            .append(s1)
            .append(s2)
            .toString();
    }

    public static String concatThreeStrings(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity)
            .append(s1)
            .append(s2)
            .append(s3)
            .toString();
    }

    /**
     * The builder is mutated, so its earlier content stays both in the returned string and in the
     * builder.
     */
    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        builder.append(view.l());
        return builder.toString();
    }

    public static String joinWithFragment(String before, Fragment fragment, String after) {
        // The fragment contributes its toString() text, or null when the fragment is null.
        return before + fragment + after;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder newStringBuilder(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity)
            .append(s1)
            .append(s2)
            .append(s3)
            .append(s4);
    }

    public static StringBuilder startStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void putValidated(String key, String value, bn1 conflict, String message, LinkedHashMap map, String mapKey, bn1 conflictValue) {
        // The map entry is added only after both r.b calls return normally. Key, value, conflict
        // and message are passed to r.b but not stored in the map.
        r.b(key, value);
        r.b(conflict, message);
        map.put(mapKey, conflictValue);
    }

    public static boolean isCompatibleElement(Allocation allocation, Element element) {
        // Compares the element type of the allocation's Type with the given element.
        return allocation.getType().getElement().isCompatible(element);
    }

    public static String concatQuad(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity)
            .append(s1)
            .append(s2)
            .append(s3)
            .append(s4)
            .toString();
    }

    public static String concatStringInt(String text, int number) {
        // A null text is rendered as null before the number.
        return text + number;
    }
}
