package android.app.wallpaper;

/**
 * Test-only placeholder for an SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names
 * in a method signature; without it, WallpaperManager.setStream fails on SDK 35 with
 * NoClassDefFoundError (robolectric/robolectric#11520).
 */
public final class WallpaperDescription {
}
