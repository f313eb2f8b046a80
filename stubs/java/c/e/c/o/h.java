// Stand-in for Firebase remote config settings (minified c.e.c.o.h) and their builder b_2, whose
// field a is the developer-mode flag. No server is rebuilt, so the settings change nothing.
package c.e.c.o;

public class h {
    public final boolean developerMode;

    public h(b_2 builder, Object unused) {
        developerMode = builder.a;
    }

    public static class b_2 {
        public boolean a;
    }
}
