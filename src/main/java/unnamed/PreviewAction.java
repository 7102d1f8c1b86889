/*
 * One no-argument Kotlin function serves three preview actions, and target changes type with the
 * tag. It is a Context for tag 7, a PictureSaver for tag 8, and a Function0 callback for every
 * other tag.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The preview row's apply (tag 7), save (8) and remove (9) actions on the shown wallpaper. */
final class PreviewAction implements Function0 {
    private final StoredWallpapers owner;
    private final String wallpaperId;
    private final Object target;
    private final int tag;

    PreviewAction(StoredWallpapers owner, String wallpaperId, Object target, int tag) {
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // Any tag other than 7 or 8 takes the remove branch, so for those tags target must be a
        // Function0.
        switch (tag) {
            case 7:
                owner.apply((Context) target, wallpaperId);
                break;
            // owner.file returns null when no stored file has this id, and save then does nothing.
            case 8:
                ((PictureSaver) target).save(owner.file(wallpaperId));
                break;
            default:
                owner.remove(wallpaperId);
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
