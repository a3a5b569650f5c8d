package bpaint.com.iml.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.SurfaceHolder;

/**
 * Holds the drawing and copies it to the canvas' surface while the surface exists; strokes are
 * drawn into the bitmap by the UI thread.
 */
public class PainterThread extends Thread {
    private final SurfaceHolder mHolder;
    private final Paint mBrush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private int mWidth;
    private int mHeight;
    private int mBackgroundColor = Color.WHITE;
    private float mLastX;
    private float mLastY;
    /**
     * Volatile because halt runs on the UI thread while run reads the flag outside the lock.
     */
    private volatile boolean mRun = true;
    private boolean mSurfaceReady = false;

    public PainterThread(SurfaceHolder holder) {
        mHolder = holder;
        mBrush.setStyle(Paint.Style.STROKE);
        mBrush.setStrokeCap(Paint.Cap.ROUND);
        mBrush.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void run() {
        while (mRun) {
            synchronized (this) {
                // Under the lock, so no stroke or resize changes the bitmap mid-frame; a frame
                // needs both a surface and a bitmap, and before setSize there is no bitmap.
                Canvas canvas = mSurfaceReady && mBitmap != null ? mHolder.lockCanvas() : null;
                if (canvas != null) {
                    canvas.drawColor(mBackgroundColor);
                    canvas.drawBitmap(mBitmap, 0, 0, null);
                    mHolder.unlockCanvasAndPost(canvas);
                }
            }
            try {
                // About 33 frames a second.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the thread just as halt does.
                return;
            }
        }
    }

    /**
     * Waits for a frame in progress, so that no frame touches a surface once it is gone.
     */
    public synchronized void setSurfaceReady(boolean ready) {
        mSurfaceReady = ready;
    }

    public void halt() {
        mRun = false;
    }

    /**
     * Width and colour hold for segments drawn afterwards; strokes already in the bitmap keep
     * theirs.
     */
    public void setPreset(BrushPreset preset) {
        mBrush.setStrokeWidth(preset.size);
        mBrush.setColor(preset.color);
    }

    /**
     * A new size keeps what is drawn, from the top left corner. The drawing only grows, so a turn
     * of the screen and a turn back cut none of it off; the size given is what the canvas shows.
     */
    public synchronized void setSize(int width, int height) {
        // mWidth and mHeight keep the shown size even when the bitmap stays larger. Portrait
        // 480x800, then landscape 800x480, gives an 800x800 bitmap.
        mWidth = width;
        mHeight = height;
        Bitmap old = mBitmap;
        if (old != null) {
            width = Math.max(width, old.getWidth());
            height = Math.max(height, old.getHeight());
        }
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    /**
     * Replaces the drawing with a picture, scaled down to fit what the canvas shows and centred.
     */
    public synchronized void setPicture(Bitmap picture) {
        // Clears the whole bitmap, including any part beyond the shown size.
        mBitmap.eraseColor(Color.TRANSPARENT);
        // Only ever shrinks: a 200x300 picture on a 480x800 canvas keeps scale 1 and sits at (140,
        // 250).
        float scale = Math.min(1f, Math.min((float) mWidth / picture.getWidth(),
                (float) mHeight / picture.getHeight()));
        float width = picture.getWidth() * scale;
        float height = picture.getHeight() * scale;
        float left = (mWidth - width) / 2;
        float top = (mHeight - height) / 2;
        mCanvas.drawBitmap(picture, null,
                new RectF(left, top, left + width, top + height), null);
    }

    /**
     * A dot, so that a touch that never moves still leaves a mark.
     */
    public synchronized void drawBegin(float x, float y) {
        mLastX = x;
        mLastY = y;
        mCanvas.drawPoint(x, y, mBrush);
    }

    public synchronized void drawTo(float x, float y) {
        mCanvas.drawLine(mLastX, mLastY, x, y, mBrush);
        mLastX = x;
        mLastY = y;
    }

    /**
     * The part of the drawing that the canvas shows, from the top left corner.
     */
    public synchronized Bitmap getBitmap() {
        // Crops to the shown size, so that a bitmap grown in an earlier orientation does not widen
        // a share; setSize keeps the bitmap at least this large.
        return Bitmap.createBitmap(mBitmap, 0, 0, mWidth, mHeight);
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
