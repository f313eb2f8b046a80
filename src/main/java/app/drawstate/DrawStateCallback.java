/*
 * Empty marker type; DrawStateLoader casts any instance to the board's load listener.
 */
package app.drawstate;

public interface DrawStateCallback {
}
