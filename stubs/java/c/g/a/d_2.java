// Stand-in for FreeDrawView's (minified) path listener: o() = a path started, m() = a path drawn.
package c.g.a;

public interface d_2 {
    void o();

    void m();
}
