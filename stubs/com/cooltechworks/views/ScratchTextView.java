// Replacement for a scratch-card view that no registry here serves: a TextView under a grey
// scratch layer. Touch moves wipe the layer off in a round brush; the wiped share is measured on
// a grid of cells, and once it passes REVEAL_THRESHOLD the view counts as revealed and tells its
// listener once.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    static final int GRID = 20;
    static final float REVEAL_THRESHOLD = 0.5f;

    private final boolean[][] wiped = new boolean[GRID][GRID];
    private final Paint layerPaint = new Paint();
    private int wipedCells;
    private boolean revealed;
    private float lastX;
    private float lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context) {
        this(context, null);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layerPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        this.revealListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text is a new card: the layer covers it again.
        if (wiped != null) {
            for (boolean[] row : wiped) {
                java.util.Arrays.fill(row, false);
            }
            wipedCells = 0;
            revealed = false;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                wipe(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                wipe(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Wipes the cells the brush passes over on the way from (x0, y0) to (x1, y1). */
    private void wipe(float x0, float y0, float x1, float y1) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        float radius = Math.max(cellW, cellH) * 2;
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / (radius / 2));
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    float mx = (col + 0.5f) * cellW;
                    float my = (row + 0.5f) * cellH;
                    if (!wiped[row][col] && Math.hypot(mx - cx, my - cy) <= radius) {
                        wiped[row][col] = true;
                        wipedCells++;
                    }
                }
            }
        }
        invalidate();
        float percent = (float) wipedCells / (GRID * GRID);
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, percent);
        }
        if (!revealed && percent >= REVEAL_THRESHOLD) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!wiped[row][col]) {
                    canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, layerPaint);
                }
            }
        }
    }
}
