package app.image;

/**
 * Options for BitmapFilter. Its callers pass null, and the filter reads none.
 */
public class Options {
}
