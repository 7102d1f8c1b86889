/*
 * Runs as a no-argument Kotlin function. It hands the id to StoredWallpapers.block, which saves
 * the id into the excluded ids and deletes the stored file, and then it calls onRemove.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The preview row's block action: excludes the wallpaper's id from searches and removes its file. */
final class BlockAction implements Function0 {
    private final StoredWallpapers owner;
    private final String wallpaperId;
    private final Function0 onRemove;

    BlockAction(StoredWallpapers owner, String wallpaperUrl, String wallpaperId, Function0 onRemove, int tag) {
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke() {
        owner.block(wallpaperId);
        // This runs after block has deleted the file and updated the state's paths, so the
        // callback already sees the wallpaper gone.
        onRemove.invoke();
        return Unit.INSTANCE;
    }
}
