// Stand-in for the shrunk lifecycle and Kotlin pieces that InitializerRegistry uses: en2 an
// initializer for a class, z2 the factory holding the initializers, ui1 creation extras, c.n a
// failed require and bo1.m string concatenation.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

final class en2 {
    final KClass a;
    final Function1 b;

    en2(KClass clazz, Function1 initializer) {
        a = clazz;
        b = initializer;
    }
}

final class z2 {
    final en2[] b;

    /**
     * The kind argument is ignored in this stub, and the array is held as given rather than
     * copied.
     */
    z2(int kind, en2[] initializers) {
        b = initializers;
    }
}

final class ui1 {
    final Map f = new LinkedHashMap();
}

final class c {
    static void n(String message) {
        throw new IllegalArgumentException(message);
    }
}

final class bo1 {
    static String m(String a, String b, String c) {
        return a + b + c;
    }
}
