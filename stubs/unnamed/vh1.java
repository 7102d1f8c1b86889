// Stand-in for the shrunk Compose layout and modifier pieces: vh1 the padding a screen receives,
// d71 modifiers applied to plain Android views (size, weight, padding, background, alpha, click,
// scroll), and the row, column and box measure policies, which make a horizontal LinearLayout, a
// vertical LinearLayout and a FrameLayout.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public final class vh1 {
    final float a;

    public vh1(float all) {
        a = all;
    }
}

class d71 {
    private final d71 a;
    private final Consumer<View> b;

    d71(d71 outer, Consumer<View> element) {
        a = outer;
        b = element;
    }

    final d71 d(d71 other) {
        return new d71(this, other::e);
    }

    final void e(View view) {
        if (a != null) {
            a.e(view);
        }
        if (b != null) {
            b.accept(view);
        }
    }

    static int px(View view, float dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}

final class xc0 extends d71 {
    xc0(Consumer<View> element) {
        super(null, element);
    }
}

final class gx0 extends d71 {
    gx0(float weight, boolean fill) {
        // The fill flag is ignored. This only sets the height to zero, so the weight shares out
        // height in a vertical LinearLayout. Compose's weight also works in rows, where it divides
        // width.
        super(null, view -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.weight = weight;
            params.height = 0;
        });
    }
}

final class p42 {
    static final xc0 a = new xc0(null);
    static final xc0 b = new xc0(view -> {
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    });

    static d71 c(d71 modifier, float height) {
        return new d71(modifier, view -> view.getLayoutParams().height = d71.px(view, height));
    }
}

final class n51 {
    static ko0 u;

    static d71 u0(d71 modifier, float start, float top, float end, float bottom, int defaults) {
        return new d71(modifier, view -> view.setPadding(d71.px(view, start), d71.px(view, top),
                d71.px(view, end), d71.px(view, bottom)));
    }

    static d71 q0(d71 modifier, vh1 padding) {
        return r0(modifier, padding.a);
    }

    static d71 r0(d71 modifier, float all) {
        return u0(modifier, all, all, all, all, 0);
    }

    static d71 s0(d71 modifier, float horizontal, float vertical) {
        return u0(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    static d71 t0(d71 modifier, float horizontal, float vertical, int defaults) {
        return s0(modifier, horizontal, vertical);
    }

    static d71 P(d71 modifier, Drawable brush) {
        return new d71(modifier, view -> view.setBackground(brush));
    }

    static List<lp> m0(lp[] colors) {
        return Arrays.asList(colors);
    }
}

final class q2 {
    /** A vertical gradient through the given colours. */
    static Drawable r(List<lp> colors) {
        int[] argb = new int[colors.size()];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (int) colors.get(i).a;
        }
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, argb);
    }
}

final class lp {
    static final long g = 0L;
    static final long b = 0xFF000000L;
    final long a;

    lp(long argb) {
        a = argb;
    }

    static long b(float alpha, long argb) {
        return ((long) (alpha * 255) << 24) | (argb & 0xFFFFFFL);
    }
}

final class li {
    static d71 K(d71 modifier, ey1 state) {
        return new d71(modifier, view -> state.a = view);
    }

    /**
     * The damping, stiffness and threshold are ignored. The returned spec carries no spring
     * parameters.
     */
    static i72 E(float damping, float stiffness, float threshold, int defaults) {
        return new i72();
    }
}

final class kq {
    /**
     * This returns the modifier unchanged, and the composer is not used.
     */
    static d71 R(ki0 composer, d71 modifier) {
        return modifier;
    }
}

final class n5 {
    static d71 j(ug alignment) {
        return new d71(null, view -> ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = alignment.a);
    }
}

final class js0 {
    static final Object O = new Object();
    static final ed g = new ed();
    static final ed i = new ed();

    /** Navigation-bar insets: the host view has none to add. */
    static d71 O(d71 modifier, Object insets) {
        return modifier;
    }
}

final class ed {
}

final class ug {
    final int a;

    ug(int gravity) {
        a = gravity;
    }
}

final class dk {
    static final ug h = new ug(Gravity.TOP | Gravity.START);
    static final ug o = new ug(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    static final ug q = new ug(Gravity.CENTER_VERTICAL);
    static final ug t = new ug(Gravity.CENTER_HORIZONTAL);
}

class u51 {
    ViewGroup a(Context context) {
        return new FrameLayout(context);
    }
}

final class pv1 extends u51 {
    @Override
    ViewGroup a(Context context) {
        return new LinearLayout(context);
    }
}

final class bq extends u51 {
    @Override
    ViewGroup a(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }
}

final class ov1 {
    /**
     * The arrangement and alignment are ignored. The row is a plain horizontal LinearLayout, so
     * there is no spacing and its children keep the layout's default gravity.
     */
    static pv1 a(ed arrangement, ug alignment, ki0 composer, int changed) {
        return new pv1();
    }
}

final class zp {
    /**
     * The arrangement and alignment are ignored here as well. The column is a vertical
     * LinearLayout with default gravity.
     */
    static bq a(ed arrangement, ug alignment, ki0 composer, int changed) {
        return new bq();
    }
}

final class ti {
    /**
     * Both arguments are ignored. The children are placed only by the gravity that n5.j gives
     * them.
     */
    static u51 d(ug alignment, boolean propagateMinimum) {
        return new u51();
    }

    static void a(d71 modifier, ki0 composer, int changed) {
        // This adds an empty FrameLayout that is sized only by its modifier.
        composer.e(new FrameLayout(composer.a), modifier);
    }
}
