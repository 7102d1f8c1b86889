package unnamed;

import java.util.List;

/** The settings tab row's content: one tab per title resource; a click selects it. */
final class ph implements oa {
    private final List titles;
    private final wi1 state;

    ph(int tag, List titles, wi1 state) {
        this.titles = titles;
        this.state = state;
    }

    @Override
    public Object c(Object composer, Object changed) {
        for (int i = 0; i < titles.size(); i++) {
            int index = i;
            mi2.j(null, mx1.q((Integer) titles.get(i), (ki0) composer), () -> {
                state.setValue(index);
                return fk2.a;
            }, (ki0) composer, 0);
        }
        return fk2.a;
    }
}
