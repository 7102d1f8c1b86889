package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class InitializerRegistryTest {
    private static final nh0 INIT = extras -> extras;

    private static Object[] classes(InitializerRegistry registry) {
        return Arrays.stream(registry.buildInitializers().b).map(e -> e.a.a).toArray();
    }

    @Test
    public void aSecondInitializerForAClassIsRejectedAndTheFirstKept() {
        InitializerRegistry registry = new InitializerRegistry(0);
        registry.addInitializer(new fo(String.class), INIT);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.addInitializer(new fo(String.class), x -> null));
        assertEquals("A `initializer` with the same `clazz` has already been added: java.lang.String.", e.getMessage());
        assertSame(INIT, registry.buildInitializers().b[0].b);
    }

    @Test
    public void buildFollowsInsertionOrderOrAccessOrderInModeOne() {
        for (int mode : new int[] {0, 1}) {
            InitializerRegistry registry = new InitializerRegistry(mode);
            registry.addInitializer(new fo(String.class), INIT);
            registry.addInitializer(new fo(Integer.class), INIT);
            registry.addInitializer(new fo(Long.class), INIT);
            registry.initializers.get(new fo(String.class));
            assertArrayEquals(mode == 1 ? new Object[] {Integer.class, Long.class, String.class}
                    : new Object[] {String.class, Integer.class, Long.class}, classes(registry));
        }
    }

    @Test
    public void theCopyFromExtrasLeavesTheSourceAlone() {
        ui1 extras = new ui1();
        extras.f.put(new fo(String.class), new en2(new fo(String.class), INIT));
        InitializerRegistry registry = new InitializerRegistry(extras);
        registry.addInitializer(new fo(Integer.class), INIT);
        assertEquals(1, extras.f.size());
        assertArrayEquals(new Object[] {String.class, Integer.class}, classes(registry));
    }
}
