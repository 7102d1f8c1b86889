package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The preview row's apply (tag 7), save (8) and remove (9) actions on the shown wallpaper. */
final class mf implements Function0 {
    private final yl0 owner;
    private final String wallpaperId;
    private final Object target;
    private final int tag;

    mf(yl0 owner, String wallpaperId, Object target, int tag) {
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 7:
                owner.apply((Context) target, wallpaperId);
                break;
            case 8:
                ((p41) target).save(owner.file(wallpaperId));
                break;
            default:
                owner.remove(wallpaperId);
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
