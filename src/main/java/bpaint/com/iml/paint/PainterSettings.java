/*
 * Plain holder for painter state: brush preset, last picture, a force-open flag and screen
 * orientation, which defaults to portrait.
 */
package bpaint.com.iml.paint;

import android.content.pm.ActivityInfo;

public class PainterSettings {
    public BrushPreset preset = null;
    public String lastPicture = null;
    public boolean  forceOpenFile = false;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    
}
