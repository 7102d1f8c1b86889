/*
 * Collects en2 entries keyed by KClass in a LinkedHashMap and exports them to a z2 as an array, in
 * the map's iteration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class InitializerRegistry {
    public final LinkedHashMap initializers;

    public InitializerRegistry(int mode) {
        switch (mode) {
            case 1:
                // access-ordered map
                this.initializers = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                // Any mode other than 1 keeps insertion order, which is then the order
                // buildInitializers exports.
                this.initializers = new LinkedHashMap();
                return;
        }
    }

    public void addInitializer(KClass clazz, Function1 initializer) {
        initializer.getClass();
        LinkedHashMap map = this.initializers;
        // A second add for the same class keeps the first entry and calls c.n with that class's
        // canonical name.
        if (!map.containsKey(clazz)) {
            map.put(clazz, new en2(clazz, initializer));
            return;
        }
        c.n(bo1.m("A `initializer` with the same `clazz` has already been added: ", JvmClassMappingKt.getJavaClass(clazz).getCanonicalName(), "."));
    }

    public z2 buildInitializers() {
        Collection values = this.initializers.values();
        values.getClass();
        en2[] initializerArray = (en2[]) values.toArray(new en2[0]);
        // Arrays.copyOf makes a second array, so z2 never receives the toArray result itself.
        return new z2(2, Arrays.copyOf(initializerArray, initializerArray.length));
    }

    public InitializerRegistry(ui1 source) {
        Map map = source.f;
        map.getClass();
        // Copies source.f, so later additions here leave the source map unchanged.
        this.initializers = new LinkedHashMap(map);
    }
}
