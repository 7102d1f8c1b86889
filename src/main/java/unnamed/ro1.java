package unnamed;

/** The preview row's block action: excludes the wallpaper's id from searches and removes its file. */
final class ro1 implements ch0 {
    private final yl0 owner;
    private final String wallpaperId;
    private final ch0 onRemove;

    ro1(yl0 owner, String wallpaperUrl, String wallpaperId, ch0 onRemove, int tag) {
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.onRemove = onRemove;
    }

    @Override
    public Object a() {
        owner.block(wallpaperId);
        onRemove.a();
        return fk2.a;
    }
}
