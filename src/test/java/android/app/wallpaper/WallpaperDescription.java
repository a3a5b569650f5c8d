package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a signature, and
 * SDK 35 lacks it, so WallpaperManager fails to load under Robolectric without this empty class.
 */
public final class WallpaperDescription {
}
