/*
 * Runs as a no-argument Kotlin function that resolves a string resource through handler.a and
 * passes the text to handler.b. Tag 1 picks settings_powered_by_url, and 0 or any other value
 * picks settings_report_bug_url.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import xyz.lorvevik.wallhavend.R;

/** The settings footer links: tag 1 opens the search service's site, tag 0 the bug-report address. */
final class FooterLink implements Function0 {
    private final x9 handler;
    private final int tag;

    FooterLink(x9 handler, int tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        handler.b(handler.a.getString(tag == 1 ? R.string.settings_powered_by_url : R.string.settings_report_bug_url));
        return Unit.INSTANCE;
    }
}
