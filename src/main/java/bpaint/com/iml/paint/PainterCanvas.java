/*
 * Feeds finger touches to a PainterThread that owns the drawing bitmap and posts it to this view's
 * surface. The thread is created and started in the constructor. The surface callbacks switch its
 * posting on and off, size changes resize its bitmap, and detaching ends its loop.
 */
package bpaint.com.iml.paint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface a finger draws on; the drawing itself is held by its PainterThread.
 */
public class PainterCanvas extends SurfaceView implements SurfaceHolder.Callback {
    private final PainterThread mThread;

    public PainterCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        mThread = new PainterThread(getHolder());
        mThread.start();
    }

    public PainterThread getThread() {
        return mThread;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mThread.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mThread.drawBegin(event.getX(), event.getY());
            break;
        case MotionEvent.ACTION_MOVE:
            // A move event batches the points since the last one; drawing through each keeps a
            // fast stroke following the finger instead of cutting a straight chord.
            for (int i = 0; i < event.getHistorySize(); i++) {
                mThread.drawTo(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            mThread.drawTo(event.getX(), event.getY());
            break;
        case MotionEvent.ACTION_UP:
            mThread.drawTo(event.getX(), event.getY());
            break;
        }
        // Returning true claims the gesture, so the moves and the up that follow a down are
        // delivered here.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop sees the cleared flag after its current 30 ms sleep and ends.
        mThread.halt();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        mThread.setSurfaceReady(true);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        mThread.setSurfaceReady(false);
    }
}
