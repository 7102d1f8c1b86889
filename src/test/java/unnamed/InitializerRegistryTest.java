/*
 * Checks InitializerRegistry's rules: one initializer per class, the order in which
 * buildInitializers returns entries, and that building from existing extras leaves them unchanged.
 * The classes helper maps each built entry to its Java class so the orders can be compared as
 * arrays.
 */
package unnamed;

import static kotlin.jvm.JvmClassMappingKt.getJavaClass;
import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;
import kotlin.jvm.functions.Function1;

public class InitializerRegistryTest {
    /**
     * One shared identity function lets assertSame tell the first registration apart from the
     * rejected second one.
     */
    private static final Function1 INIT = extras -> extras;

    private static Object[] classes(InitializerRegistry registry) {
        return Arrays.stream(registry.buildInitializers().b).map(e -> getJavaClass(e.a)).toArray();
    }

    @Test
    public void aSecondInitializerForAClassIsRejectedAndTheFirstKept() {
        InitializerRegistry registry = new InitializerRegistry(0);
        registry.addInitializer(getKotlinClass(String.class), INIT);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.addInitializer(getKotlinClass(String.class), x -> null));
        // The message must match exactly, including the class's Java name and the closing period.
        assertEquals("A `initializer` with the same `clazz` has already been added: java.lang.String.", e.getMessage());
        assertSame(INIT, registry.buildInitializers().b[0].b);
    }

    @Test
    public void buildFollowsInsertionOrderOrAccessOrderInModeOne() {
        // Both modes register String, Integer and Long and then read String back. In mode 1 that
        // read moves String to the end, while mode 0 keeps insertion order.
        for (int mode : new int[] {0, 1}) {
            InitializerRegistry registry = new InitializerRegistry(mode);
            registry.addInitializer(getKotlinClass(String.class), INIT);
            registry.addInitializer(getKotlinClass(Integer.class), INIT);
            registry.addInitializer(getKotlinClass(Long.class), INIT);
            registry.initializers.get(getKotlinClass(String.class));
            assertArrayEquals(mode == 1 ? new Object[] {Integer.class, Long.class, String.class}
                    : new Object[] {String.class, Integer.class, Long.class}, classes(registry));
        }
    }

    @Test
    public void theCopyFromExtrasLeavesTheSourceAlone() {
        // The source extras start with a single String entry.
        ui1 extras = new ui1();
        extras.f.put(getKotlinClass(String.class), new en2(getKotlinClass(String.class), INIT));
        InitializerRegistry registry = new InitializerRegistry(extras);
        registry.addInitializer(getKotlinClass(Integer.class), INIT);
        // Adding Integer to the registry leaves the source at one entry, and the copied String
        // entry comes before the new one.
        assertEquals(1, extras.f.size());
        assertArrayEquals(new Object[] {String.class, Integer.class}, classes(registry));
    }
}
