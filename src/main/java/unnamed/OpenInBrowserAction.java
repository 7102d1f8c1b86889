/*
 * Runs as a no-argument Kotlin function that builds a new x9 around the stored context on every
 * call and passes it the stored address.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens an address in a browser (tag 24: the preview row's wallpaper page). */
final class OpenInBrowserAction implements Function0 {
    private final String url;
    private final Context context;

    OpenInBrowserAction(int tag, String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public Object invoke() {
        new x9(context).b(url);
        return Unit.INSTANCE;
    }
}
