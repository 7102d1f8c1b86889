/*
 * Runs as a two-argument Kotlin function that makes one mi2.j call per title resource, in list
 * order. Each call's click lambda writes that title's position into state.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The settings tab row's content: one tab per title resource; a click selects it. */
final class SettingsTabs implements Function2 {
    private final List titles;
    private final wi1 state;

    SettingsTabs(int tag, List titles, wi1 state) {
        this.titles = titles;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (int i = 0; i < titles.size(); i++) {
            // index copies i because a lambda can only capture an effectively final local. Each
            // click then stores its own position, so the third title stores 2.
            int index = i;
            mi2.j(null, mx1.q((Integer) titles.get(i), (ki0) composer), () -> {
                state.setValue(index);
                return Unit.INSTANCE;
            }, (ki0) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
