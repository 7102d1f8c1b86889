// Stand-in for the shrunk Compose widgets, theme values and icons: text (af2.b), a text field
// (af2.a), a toggle (mi2.k), a labelled icon button (mi2.j), a tab row (hx1.b), string resources
// (mx1.q), the UriHandler (x9 via au.t), colour scheme and typography, and vector icons, which keep
// their path nodes and show as a plain square.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class mx1 {
    static String q(int id, ki0 composer) {
        return composer.a.getString(id);
    }
}

final class af2 {
    static void b(String text, d71 modifier, long color, long fontSize, long letterSpacing, yc2 decoration,
            bc2 align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, rf2 style,
            ki0 composer, int changed, int changed1) {
        // fontSize, letterSpacing, lineHeight, maxLines, minLines and overflow are ignored and
        // only the style's size applies, whereas Compose's Text honours each of them.
        TextView view = new TextView(composer.a);
        view.setText(text);
        view.setTextColor((int) color);
        view.setTextSize(style.a);
        if (decoration == yc2.c) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (align.a == 3) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        composer.e(view, modifier);
    }

    /** A labelled one-line text field; its text goes to onChange as a String when editing is done. */
    static void a(String label, String value, Function1 onChange, ki0 composer) {
        TextView title = new TextView(composer.a);
        title.setText(label);
        composer.e(title, p42.a);
        EditText field = new EditText(composer.a);
        field.setSingleLine();
        field.setText(value);
        field.setContentDescription(label);
        // onChange runs only at an editor action, not on every edit as with a Compose text field's
        // onValueChange; returning false leaves the action's default handling in place.
        field.setOnEditorActionListener((view, action, event) -> {
            onChange.invoke(view.getText().toString());
            return false;
        });
        composer.e(field, p42.a);
    }
}

final class hx1 {
    /** A row of tabs from content; the selected one is marked selected and tinted. */
    static void b(int selected, Object modifier, long container, long content, Object indicator, Object divider,
            Function2 tabs, ki0 composer, int changed) {
        // indicator, divider and the colours are ignored, so the selected tab is marked only by a
        // fixed tint, unlike a Compose tab row, which draws its indicator.
        LinearLayout row = new LinearLayout(composer.a);
        composer.e(row, p42.a);
        composer.b.push(row);
        tabs.invoke(composer, 0);
        composer.b.pop();
        if (selected < row.getChildCount()) {
            row.getChildAt(selected).setSelected(true);
            row.getChildAt(selected).setBackgroundColor(0xFF9FC5E8);
        }
    }
}

final class mi2 {
    static final li2 T = new li2();

    static d71 r(d71 modifier, float alpha) {
        return new d71(modifier, view -> view.setAlpha(alpha));
    }

    static d71 z(d71 modifier, boolean enabled, Object role, Function0 onClick, int defaults) {
        return new d71(modifier, view -> view.setOnClickListener(v -> onClick.invoke()));
    }

    /** A button with a placeholder icon (when given) and its label. */
    static void j(ko0 icon, String label, Function0 onClick, ki0 composer, int changed) {
        Button button = new Button(composer.a);
        button.setText(label);
        if (icon != null) {
            Drawable square = new ColorDrawable(0xFF3F7FBF);
            int size = d71.px(button, 24);
            square.setBounds(0, 0, size, size);
            button.setCompoundDrawables(null, square, null, null);
            button.setContentDescription(icon.a);
        }
        composer.e(button, z(p42.a, true, null, onClick, 0));
    }

    /** A labelled toggle; each change goes to onChange as a Boolean. */
    static void k(String label, boolean checked, Function1 onChange, ki0 composer) {
        CheckBox box = new CheckBox(composer.a);
        box.setText(label);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((view, isChecked) -> onChange.invoke(isChecked));
        composer.e(box, p42.a);
    }
}

final class pr {
    static ko0 a;
    static ko0 b;

    static Function2 T(int key, Function2 lambda, ki0 composer) {
        return lambda;
    }
}

final class x9 {
    final Context a;

    x9(Context context) {
        a = context;
    }

    void b(String uri) {
        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

final class au {
    static final b82 t = new b82(composer -> new x9(((ki0) composer).a));
}

final class pp {
    final long H = 0xFFFFFFFFL;
    final long s = 0xFF1F5F9FL;
}

final class rp {
    static final b82 a = new b82(composer -> new pp());
}

final class rf2 {
    final float a;

    rf2(float size) {
        a = size;
    }
}

final class yi2 {
    final rf2 l = new rf2(14);
}

final class aj2 {
    static final b82 a = new b82(composer -> new yi2());
}

final class bc2 {
    final int a;

    bc2(int align) {
        a = align;
    }
}

final class yc2 {
    static final yc2 c = new yc2();
}

final class ko0 {
    final String a;
    final ArrayList<Object> b;

    ko0(String name, ArrayList<Object> paths) {
        a = name;
        b = paths;
    }
}

final class jo0 {
    private final String c;
    private final ArrayList<Object> d = new ArrayList<>();

    jo0(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int defaults) {
        c = name;
    }

    static void a(jo0 builder, ArrayList nodes, v62 fill) {
        builder.d.add(new ArrayList<Object>(nodes));
    }

    ko0 b() {
        return new ko0(c, d);
    }
}

/** A path node: its command letter and its coordinates. */
final class rj1 {
    final char a;
    final float[] b;

    rj1(char command, float... values) {
        a = command;
        b = values;
    }

    rj1(float x1, float y1, float x2, float y2) {
        this('S', x1, y1, x2, y2);
    }
}

final class bl0 {
    final ArrayList a = new ArrayList();

    bl0(int defaults) {
    }

    private void add(char command, float... values) {
        a.add(new rj1(command, values));
    }

    void d() {
        add('Z');
    }

    void e(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    void f(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    void g(float x) {
        add('H', x);
    }

    void h(float dx) {
        add('h', dx);
    }

    void i(float x, float y) {
        add('L', x, y);
    }

    void j(float dx, float dy) {
        add('l', dx, dy);
    }

    void k(float x, float y) {
        add('M', x, y);
    }

    void l(float dx1, float dy1, float dx2, float dy2) {
        add('s', dx1, dy1, dx2, dy2);
    }

    void n(float y) {
        add('V', y);
    }

    void o(float dy) {
        add('v', dy);
    }
}

final class v62 {
    final long a;

    v62(long argb) {
        a = argb;
    }
}

final class hy1 {
    static ko0 b;
}

final class fs {
    static ko0 d;
}
