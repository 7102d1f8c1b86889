// Stand-in for the shrunk Compose tab state: the selected tab index.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class wi1 extends o91 {
    public wi1(Function0 onChange) {
        super(0, onChange);
    }

    public int g() {
        return (Integer) getValue();
    }
}
