package unnamed;

import android.content.Context;

/** Opens an address in a browser (tag 24: the preview row's wallpaper page). */
final class w1 implements ch0 {
    private final String url;
    private final Context context;

    w1(int tag, String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public Object a() {
        new x9(context).b(url);
        return fk2.a;
    }
}
