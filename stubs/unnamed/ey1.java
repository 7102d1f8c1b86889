// Stand-in for the shrunk Compose scroll state: c() tells whether the scrolled view can go further.
package unnamed;

import android.view.View;

public final class ey1 {
    View a;

    boolean c() {
        return a != null && a.canScrollVertically(1);
    }
}
