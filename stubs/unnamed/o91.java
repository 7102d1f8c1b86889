// Stand-in for the shrunk Compose state and animation pieces: s72 a state, o91 a mutable state that
// runs its listener on each change (the host composes again), ia.b an animated value that takes
// its target at once, i72 an animation spec and li2 a converter.
package unnamed;

import kotlin.jvm.functions.Function0;

public class o91 implements s72 {
    private Object a;
    private final Function0 b;

    public o91(Object value, Function0 onChange) {
        a = value;
        b = onChange;
    }

    @Override
    public Object getValue() {
        return a;
    }

    public void setValue(Object value) {
        a = value;
        b.invoke();
    }
}

interface s72 {
    Object getValue();
}

final class i72 {
}

final class li2 {
}

final class ia {
    /**
     * This returns its target at once and ignores the converter, spec and listener. Compose's
     * animateAsState functions instead move toward the target over time.
     */
    static s72 b(Object target, li2 converter, i72 spec, Object listener, String label, ki0 composer, int changed, int defaults) {
        return () -> target;
    }
}
