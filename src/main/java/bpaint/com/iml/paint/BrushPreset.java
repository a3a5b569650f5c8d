package bpaint.com.iml.paint;

/**
 * The brush that draws: its width in pixels and its colour.
 */
public class BrushPreset {
    /**
     * Stroke width in pixels, handed to Paint.setStrokeWidth by PainterThread.setPreset.
     */
    public float size;
    public int color;

    public BrushPreset(float size, int color) {
        this.size = size;
        this.color = color;
    }
}
