/*
 * Checks CommonUtils helpers under Robolectric: string joins and builders, integer arithmetic, a
 * RemoteException factory that logs under "Ads", reading a binder interface from a Parcel, a put
 * guarded by null checks, and a RenderScript element comparison. Each test builds its own inputs
 * and asserts exact results.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.e.a_2;
import c.e.b.a.h.a.bn1;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void concatAndAppendHelpersJoinTheirPartsInOrder() throws Exception {
        assertEquals("item-12345", CommonUtils.concatWithCapacity(1, "item-", 12345));
        assertEquals("a1b2", CommonUtils.concatStringIntStringInt(2, "a", 1, "b", 2));
        assertEquals("ab", CommonUtils.concatStrings(0, "a", "b"));
        assertEquals("abc", CommonUtils.concatThreeStrings(1, "a", "b", "c"));
        assertEquals("abcd", CommonUtils.concatQuad(1, "a", "b", "c", "d"));
        assertEquals("ab", CommonUtils.concatPair("a", "b"));
        assertEquals("abc", CommonUtils.concatTriple("a", "b", "c"));
        assertEquals("n=-3", CommonUtils.concatStringInt("n=", -3));
        // A null middle part is joined as the text "null", the same as Java string concatenation.
        assertEquals("<null>", CommonUtils.joinWithFragment("<", null, ">"));

        StringBuilder held = new StringBuilder("x");
        // The parts are appended to the given builder, so the result keeps its existing "x"
        // prefix.
        assertEquals("xab", CommonUtils.appendTwo(held, "a", "b"));
        // The returned builder stays open for appends, so "e" lands after the four parts.
        StringBuilder built = CommonUtils.newStringBuilder(1, "a", "b", "c", "d");
        assertEquals("abcde", built.append("e").toString());
        assertEquals("s", CommonUtils.startStringBuilder("s").toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next moves the parser onto the <a/> tag, which gives getPositionDescription a concrete
        // position to compare with.
        parser.next();
        StringBuilder position = new StringBuilder(">");
        assertEquals(">" + parser.getPositionDescription() + "!",
                CommonUtils.appendPositionDescription(parser, position, "!"));

        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        // This pins the format: the view's simple class name, then its adapter and layout manager
        // in braces, both null on a fresh RecyclerView.
        assertEquals("v:RecyclerView{adapter=null, layout=null}",
                CommonUtils.appendViewState(view, new StringBuilder("v:")));
    }

    @Test
    public void scaleAddTruncatesOnceAndLengthPlusCountsNull() {
        // The values fit (a*b)/c + d with Java integer division: 7*3=21, 21/2=10, plus 1 gives 11.
        // Likewise -21/2 truncates toward zero to -10, plus 0 gives -10.
        assertEquals(11, CommonUtils.scaleAdd(7, 3, 2, 1));
        assertEquals(-10, CommonUtils.scaleAdd(-7, 3, 2, 0));
        // A zero divisor reaches the integer division and throws instead of returning a value.
        assertThrows(ArithmeticException.class, () -> CommonUtils.scaleAdd(1, 1, 0, 0));
        assertEquals(5, CommonUtils.lengthPlus("abc", 2));
        // A null string counts as length 4, the length of "null", so 4 + 1 = 5.
        assertEquals(5, CommonUtils.lengthPlus(null, 1));
    }

    @Test
    public void newRemoteExceptionLogsTheMessageAndCause() {
        Throwable cause = new IllegalStateException("boom");
        RemoteException e = CommonUtils.newRemoteException("failed", cause);
        // The exception itself carries neither the message nor the cause; both go only to the log
        // entry checked below.
        assertNull(e.getMessage());
        assertNull(e.getCause());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals("failed", item.msg);
        assertSame(cause, item.throwable);
    }

    @Test
    public void readInterfaceConvertsTheBinderAndRecyclesTheParcel() {
        a_2 local = () -> null;
        Binder withLocal = new Binder();
        // attachInterface registers a local object, so reading this binder back in the same
        // process yields that very object.
        withLocal.attachInterface(local, a_2.class.getName());
        Binder plain = new Binder();

        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(withLocal);
        parcel.setDataPosition(0);
        assertSame(local, CommonUtils.readInterface(parcel));
        // Obtaining a parcel again returns the same instance, which shows that readInterface
        // recycled the parcel into the pool.
        assertSame(parcel, Parcel.obtain());

        parcel.writeStrongBinder(plain);
        parcel.setDataPosition(0);
        // A binder with no local interface comes back wrapped, and the wrapper's asBinder is that
        // same binder.
        assertSame(plain, CommonUtils.readInterface(parcel).asBinder());

        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // A null binder reads back as a null interface, not as a wrapper around null.
        assertNull(CommonUtils.readInterface(empty));
    }

    @Test
    public void putValidatedPutsOnlyWhenBothChecksPass() {
        LinkedHashMap<String, bn1> map = new LinkedHashMap<>();
        bn1 conflict = new bn1();
        // Each null argument throws before anything is put, which the empty-map check below
        // confirms.
        assertThrows(NullPointerException.class,
                () -> CommonUtils.putValidated("k", null, conflict, "m", map, "key", conflict));
        assertThrows(NullPointerException.class,
                () -> CommonUtils.putValidated("k", "v", null, "m", map, "key", conflict));
        assertTrue(map.isEmpty());
        CommonUtils.putValidated("k", "v", conflict, "m", map, "key", conflict);
        assertSame(conflict, map.get("key"));
    }

    @Test
    public void isCompatibleElementComparesTheAllocationsElement() {
        RenderScript rs = RenderScript.create(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        androidx.renderscript.Allocation allocation =
                new androidx.renderscript.Allocation(Allocation.createFromBitmap(rs, bitmap));
        // createFromBitmap on an ARGB_8888 bitmap gives 8-bit four-channel elements, so U8_4
        // matches and F32_4 does not.
        assertTrue(CommonUtils.isCompatibleElement(allocation, new androidx.renderscript.Element(Element.U8_4(rs))));
        assertFalse(CommonUtils.isCompatibleElement(allocation, new androidx.renderscript.Element(Element.F32_4(rs))));
    }
}
