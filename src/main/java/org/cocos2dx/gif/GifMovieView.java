package org.cocos2dx.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF file: each draw shows the frame that the time since the file was set reaches,
 * scaled to fit the view and centred.
 */
public class GifMovieView extends View {
	private Movie mMovie;
	private long mStart;

	public GifMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movie draws through the software pipeline only.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieFile(String path) {
		mMovie = Movie.decodeFile(path);
		mStart = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A missing or undecodable file gives no Movie, and a zero size would make the scale
		// infinite.
		if (mMovie == null || mMovie.width() == 0 || mMovie.height() == 0) {
			return;
		}
		// A still GIF reports duration 0; 1000 keeps the modulo from dividing by zero.
		int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
		mMovie.setTime((int) ((SystemClock.uptimeMillis() - mStart) % duration));
		float scale = Math.min((float) getWidth() / mMovie.width(),
				(float) getHeight() / mMovie.height());
		canvas.save();
		canvas.translate((getWidth() - mMovie.width() * scale) / 2,
				(getHeight() - mMovie.height() * scale) / 2);
		canvas.scale(scale, scale);
		mMovie.draw(canvas, 0, 0);
		canvas.restore();
		// Redraws about every 50 ms for as long as a movie is set.
		postInvalidateDelayed(50);
	}
}
