package app.drawing;

import com.rm.freedrawview.FreeDrawView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The doodle board's strokes, written to draw_state.ser when the board is left and read back by
 * DrawStateLoader on the next fresh start.
 */
public class DrawState implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<FreeDrawView.Stroke> strokes;

    public DrawState(List<FreeDrawView.Stroke> strokes) {
        this.strokes = new ArrayList<>(strokes);
    }
}
