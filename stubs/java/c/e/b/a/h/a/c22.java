// Stand-in for the mobile ads SDK's internal native AdLoader builder (minified c.e.b.a.h.a.c22):
// it only collects the listeners; m0() hands itself to the AdLoader c.e.b.a.a.c_2.
package c.e.b.a.h.a;

import android.os.RemoteException;

public class c22 {
    public final String unitId;
    public m3 nativeListener;
    public x02 adListener;

    public c22(String unitId) {
        this.unitId = unitId;
    }

    public void a(m3 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void a(x02 listener) throws RemoteException {
        adListener = listener;
    }

    public c22 m0() throws RemoteException {
        return this;
    }
}
