// Stand-in for Firebase remote config's internal settings holder (the field c.e.c.o.c_2.i; the name
// j is the stand-in's own): it only keeps the settings it is given.
package c.e.c.o;

public class j {
    private h settings;

    public void a(h settings) {
        this.settings = settings;
    }
}
