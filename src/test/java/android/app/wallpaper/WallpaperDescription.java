package android.app.wallpaper;

/**
 * The host's part: Robolectric 4.18.1's WallpaperManager shadow names this class, which the SDK 35 framework
 * jar lacks (NoClassDefFoundError on the first WallpaperManager use). An empty class lets it load.
 */
public final class WallpaperDescription {
}
