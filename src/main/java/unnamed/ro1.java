package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The preview row's block action: excludes the wallpaper's id from searches and removes its file. */
final class ro1 implements Function0 {
    private final yl0 owner;
    private final String wallpaperId;
    private final Function0 onRemove;

    ro1(yl0 owner, String wallpaperUrl, String wallpaperId, Function0 onRemove, int tag) {
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke() {
        owner.block(wallpaperId);
        onRemove.invoke();
        return Unit.INSTANCE;
    }
}
