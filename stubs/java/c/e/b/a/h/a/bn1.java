// Stand-in for an internal mobile ads SDK type (minified c.e.b.a.h.a.bn1): only used as a type.
package c.e.b.a.h.a;

public class bn1 {
}
