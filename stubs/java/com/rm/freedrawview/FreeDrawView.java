// Stand-in for the FreeDrawView library (com.rm.freedrawview), keeping the minified member names
// the app calls: a View that draws touch strokes with undo/redo, plus serializable strokes.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import c.g.a.d_2;
import c.g.a.e_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Touch events build the stroke in progress in a growing float array. When the finger lifts, that
 * stroke is added to the finished list, the redo list is emptied and the listeners are told. Undo
 * and redo move the last stroke between the two lists. Each such change reports both list sizes
 * and schedules a redraw, posting it when called off the main thread. Saved state keeps only the
 * finished strokes, so the redo history and any stroke in progress are lost when the view is
 * recreated.
 */
public class FreeDrawView extends View {

    /** Marker interface (no members). */
    public interface a_2 {
    }

    /** One finished stroke: colour, width (px), alpha and points as x,y,x,y,... */
    public static class Stroke implements Serializable {
        private static final long serialVersionUID = 1L;
        public final int color;
        public final float width;
        public final int alpha;
        public final float[] points;

        public Stroke(int color, float width, int alpha, float[] points) {
            this.color = color;
            this.width = width;
            this.alpha = alpha;
            this.points = points == null ? new float[0] : points.clone();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> redo = new ArrayList<>();
    private float[] current; // points of the stroke being drawn, or null
    private int currentSize;
    private int color = Color.BLACK;
    private float width = 20f;
    private int alpha = 255;
    private d_2 pathListener;
    private e_2 countListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPathDrawnListener(d_2 listener) {
        pathListener = listener;
    }

    public void setPathRedoUndoCountChangeListener(e_2 listener) {
        countListener = listener;
    }

    public int getPaintAlpha() {
        return alpha;
    }

    public float getPaintWidth() {
        return width;
    }

    public void setPaintWidthPx(float widthPx) {
        width = widthPx;
    }

    public void setPaintAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public void setPaintColor(int color) {
        this.color = color;
    }

    /** Clears all strokes and the undo/redo history. */
    public void a() {
        strokes.clear();
        redo.clear();
        current = null;
        changed();
    }

    /** Undoes the last stroke. */
    public void m() {
        if (strokes.isEmpty()) return;
        redo.add(strokes.remove(strokes.size() - 1));
        changed();
    }

    /** Redoes the last undone stroke. */
    public void l() {
        if (redo.isEmpty()) return;
        strokes.add(redo.remove(redo.size() - 1));
        changed();
    }

    /** A copy of the finished strokes, in drawing order. */
    public ArrayList<Stroke> getStrokes() {
        return new ArrayList<>(strokes);
    }

    /** Replaces the strokes and clears the redo history. */
    public void setStrokes(List<Stroke> newStrokes) {
        strokes.clear();
        redo.clear();
        if (newStrokes != null) {
            for (Stroke s : newStrokes) if (s != null) strokes.add(s);
        }
        changed();
    }

    /** Keeps the strokes across recreation, as the library does. */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putSerializable("strokes", getStrokes());
        return state;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("super"));
        setStrokes((List<Stroke>) ((Bundle) state).getSerializable("strokes"));
    }

    private void changed() {
        if (countListener != null) {
            countListener.c(strokes.size());
            countListener.b(redo.size());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) invalidate(); else postInvalidate();
    }

    private void addPoint(float x, float y) {
        if (currentSize + 2 > current.length) current = java.util.Arrays.copyOf(current, current.length * 2);
        current[currentSize++] = x;
        current[currentSize++] = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new float[64];
                currentSize = 0;
                addPoint(event.getX(), event.getY());
                if (pathListener != null) pathListener.o();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return true;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) return true;
                addPoint(event.getX(), event.getY());
                strokes.add(new Stroke(color, width, alpha, java.util.Arrays.copyOf(current, currentSize)));
                redo.clear();
                current = null;
                if (pathListener != null) pathListener.m();
                changed();
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke s : strokes) draw(canvas, s.color, s.width, s.alpha, s.points, s.points.length);
        if (current != null) draw(canvas, color, width, alpha, current, currentSize);
    }

    private void draw(Canvas canvas, int c, float w, int a, float[] pts, int n) {
        if (n < 2) return;
        paint.setColor(c);
        paint.setAlpha(a);
        paint.setStrokeWidth(w);
        if (n == 2) {
            canvas.drawPoint(pts[0], pts[1], paint);
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i + 1 < n; i += 2) path.lineTo(pts[i], pts[i + 1]);
        canvas.drawPath(path, paint);
    }
}
