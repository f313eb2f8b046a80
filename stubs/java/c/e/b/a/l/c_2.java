// Stand-in for the task library's OnCompleteListener (minified c.e.b.a.l.c_2).
package c.e.b.a.l;

public interface c_2<T> {
    void a(h<T> task);
}
