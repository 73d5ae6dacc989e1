// Stands in, for tests only, for Android 16's android.app.wallpaper.WallpaperDescription, which the
// API 35 android-all jar lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in method
// signatures, so WallpaperManager cannot load under sdk=35 without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
