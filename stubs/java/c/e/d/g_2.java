// Stand-in under stubs/ for protobuf-lite's runtime: ExtensionRegistryLite.
package c.e.d;

/** Extension registry; the messages here have no extensions, so it holds nothing. */
public class g_2 {
}
