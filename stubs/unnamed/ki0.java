// Stand-in for the shrunk Compose runtime: the composer ki0, the slot marker ht.a, the node factory
// and setters (at, tx1) and composition locals (b82, lk1). It composes by building plain Android
// views under a root; it remembers nothing, so every composition builds the views anew.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ki0 {
    public long T;
    public boolean S = true;
    final Context a;
    final ArrayDeque<ViewGroup> b = new ArrayDeque<>();

    public ki0(ViewGroup root) {
        a = root.getContext();
        b.push(root);
    }

    /** Starts a node: the key hash follows the node's place in the tree. */
    void a0() {
        // Stands in for a composite key hash. The key is mixed from how deep the node is and how
        // many children its parent already has, so two nodes in the same place in the tree get the
        // same key.
        T = T * 31 + b.size() * 17 + b.peek().getChildCount();
    }

    /** The node's view is made by its measure policy (at.f), so the factory adds nothing. */
    void k(zt factory) {
    }

    void k0() {
    }

    /** Ends a node (true) or a group (false). */
    void p(boolean node) {
        if (node) {
            b.pop();
        }
    }

    void W(int key) {
    }

    /**
     * This always returns the empty marker, so every remembered value is rebuilt on each
     * composition. The Compose runtime, by contrast, returns the value it stored in that slot.
     */
    Object L() {
        return ht.a;
    }

    void h0(Object value) {
    }

    /**
     * These change checks always answer true, so cached calculations always run again. The real
     * composer compares against the value it stored.
     */
    boolean h(Object value) {
        return true;
    }

    boolean f(Object value) {
        return true;
    }

    boolean c(float value) {
        return true;
    }

    /**
     * The bit is ignored here. This only reports whether the caller asked to run.
     */
    boolean O(int bit, boolean run) {
        return run;
    }

    void R() {
    }

    lk1 l() {
        return lk1.a;
    }

    Object j(b82 local) {
        return local.a.invoke(this);
    }

    /** Adds a leaf view to the current node and applies its modifier. */
    void e(View view, d71 modifier) {
        b.peek().addView(view);
        modifier.e(view);
    }
}

final class zt {
}

final class ht {
    static final q2 a = new q2();
}

final class lk1 {
    static final lk1 a = new lk1();
}

final class b82 {
    final Function1 a;

    b82(Function1 a) {
        this.a = a;
    }
}

final class bt {
    static final Object c_2 = new Object();
}

final class at {
    static final zt b = new zt();
    static final Function2 d = (composer, modifier) -> {
        ((d71) modifier).e(((ki0) composer).b.peek());
        return Unit.INSTANCE;
    };
    static final Function2 e = (composer, value) -> Unit.INSTANCE;
    static final Function2 g = e;
    static final Function2 f = (composer, policy) -> {
        ki0 k = (ki0) composer;
        ViewGroup view = ((u51) policy).a(k.a);
        k.b.peek().addView(view);
        k.b.push(view);
        return Unit.INSTANCE;
    };
    static final t4 h = (composer, hash) -> Unit.INSTANCE;
}

final class tx1 {
    static void H(Function2 setter, ki0 composer, Object value) {
        setter.invoke(composer, value);
    }

    static void B(ki0 composer, t4 setter) {
        setter.invoke(composer, composer.T);
    }
}
