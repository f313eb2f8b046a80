// Stand-in for FreeDrawView's (minified) undo/redo count listener: c(undoCount), b(redoCount).
package c.g.a;

public interface e_2 {
    void c(int undoCount);

    void b(int redoCount);
}
