/*
 * Draws one of two UI screens from values captured at construction: a row of five preview actions
 * for a stored wallpaper, or a settings page with a tab row, a tab-specific section and a footer
 * with two links. invoke takes the receiver (a db scope in mode 0, a vh1 padding value in mode 1),
 * the composer and an Integer of changed bits. It casts the shared Object slots back to the types
 * that constructor stored, then opens and closes layout nodes through the composer. Each click
 * action is kept in a composer slot and rebuilt only when one of its inputs reports a change or
 * the slot holds the empty marker. Icons are built on first use and cached in static fields shared
 * by every instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import xyz.lorvevik.wallhavend.R;
import xyz.lorvevik.wallhavend.domain.model.AppSettings;

/**
 * Holds the captured values for one of two screens. mode records which constructor ran and decides
 * how invoke casts the fields back. The fields are typed Object because the two modes store different
 * types in the same slot.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Set only by the constructors, to 0 or 1; invoke runs case 0 for 0 and the settings branch
     * for any other value.
     */
    public final int mode;
    public final Object owner;
    public final Object wallpaperId;
    public final Object wallpaperUrl;
    public final Object context;
    /**
     * The one slot that holds a function in both modes: case 0 wires it into the remove and block
     * actions, while the settings branch passes it to SettingsSections.general.
     */
    public final Function0 onRemove;
    public final Object settings;

    /**
     * Settings constructor: owner holds tabState, wallpaperId holds tabs, wallpaperUrl holds
     * scrollState, context holds viewModel and settings holds settingsState. The default branch of
     * invoke casts them back in exactly this mapping, so changing one side means changing the
     * other.
     */
    public ComposeContentLambda(wi1 tabState, List tabs, ey1 scrollState, SettingsViewModel viewModel, Function0 callback, o91 settingsState) {
        this.mode = 1;
        this.owner = tabState;
        this.wallpaperId = tabs;
        this.wallpaperUrl = scrollState;
        this.context = viewModel;
        this.onRemove = callback;
        this.settings = settingsState;
    }

    /**
     * Wallpaper constructor: the PictureSaver goes into the settings slot and the URL into
     * wallpaperUrl. Argument order differs from field order, so case 0 must cast settings back to
     * PictureSaver.
     */
    public ComposeContentLambda(StoredWallpapers owner, String wallpaperId, Context context, PictureSaver saveHandler, Function0 onRemove, String wallpaperUrl) {
        this.mode = 0;
        this.owner = owner;
        this.wallpaperId = wallpaperId;
        this.context = context;
        this.settings = saveHandler;
        this.onRemove = onRemove;
        this.wallpaperUrl = wallpaperUrl;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        // Compared by identity with whatever composer.L() returns; a match forces the action to be
        // built and stored even when no input check reports a change.
        q2 emptyMarker = ht.a;
        Object settingsObject = this.settings;
        Object contextObject = this.context;
        Object urlObject = this.wallpaperUrl;
        Object idObject = this.wallpaperId;
        Object ownerObject = this.owner;
        // mode 0: wallpaper preview action row, mode 1: settings screen content
        switch (mode) {
            case 0: {
                StoredWallpapers owner = (StoredWallpapers) ownerObject;
                String wallpaperId = (String) idObject;
                Context context = (Context) contextObject;
                PictureSaver saveHandler = (PictureSaver) settingsObject;
                String wallpaperUrl = (String) urlObject;
                db scope = (db) receiver;
                ki0 composer = (ki0) composerObject;
                ((Integer) changedObject).getClass();
                // getClass() only forces a NullPointerException on a null scope; the scope is not
                // used after this.
                scope.getClass();
                xc0 baseModifier = p42.a;
                // Two-stop gradient behind the row, from lp.g to lp.b(0.6F, baseColor). baseColor
                // is also the fill of every icon built below.
                lp[] colors = new lp[2];
                long startColor = lp.g;
                colors[0] = new lp(startColor);
                long baseColor = lp.b;
                long endColor = lp.b(0.6F, baseColor);
                colors[1] = new lp(endColor);
                d71 rowModifier = n51.u0(js0.O(n51.P(baseModifier, q2.r(n51.m0(colors))), js0.O), 0.0F, 24.0F, 0.0F, 12.0F, 5);
                pv1 measurePolicy = ov1.a(js0.i, dk.q, composer, 6);
                // Node key taken from the hash of composer.T. The same sequence of key, locals,
                // modifier, open and five tx1 calls repeats for every layout node in the settings
                // branch.
                int compositeKey = Long.hashCode(composer.T);
                lk1 locals = composer.l();
                d71 materialized = kq.R(composer, rowModifier);
                bt.c_2.getClass();
                zt factory = at.b;
                // Opens the row node, which stays open while all five actions are emitted and is
                // closed by composer.p(true) just before the return.
                composer.a0();
                // When composer.S is set the node is created through factory; otherwise
                // composer.k0() runs. Either way, measurePolicy, locals, the key, at.h and the
                // modifier then go through tx1 in this order.
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.k0();
                }
                tx1.H(at.f, composer, measurePolicy);
                tx1.H(at.e, composer, locals);
                Integer keyValue = Integer.valueOf(compositeKey);
                tx1.H(at.g, composer, keyValue);
                tx1.B(composer, at.h);
                tx1.H(at.d, composer, materialized);
                // hy1.b is null until the first invoke, which builds the vector and stores it, so
                // later calls and other instances reuse the same object. The other four icons
                // follow this pattern with their own static fields.
                ko0 wallpaperIcon = hy1.b;
                if (wallpaperIcon == null) {
                    jo0 iconBuilder = new jo0("Filled.Wallpaper", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    v62 fill = new v62(baseColor);
                    bl0 path = new bl0(1);
                    path.k(4.0f, 4.0f);
                    path.h(7.0f);
                    path.i(11.0f, 2.0f);
                    path.i(4.0f, 2.0f);
                    path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.o(7.0f);
                    path.h(2.0f);
                    path.i(4.0f, 4.0f);
                    path.d();
                    path.k(10.0f, 13.0f);
                    path.j(-4.0f, 5.0f);
                    path.h(12.0f);
                    path.j(-3.0f, -4.0f);
                    path.j(-2.03f, 2.71f);
                    path.i(10.0f, 13.0f);
                    path.d();
                    path.k(17.0f, 8.5f);
                    path.f(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                    // This curve goes straight into the builder's node list, so its place among the
                    // other nodes depends on being added exactly here.
                    path.a.add(new rj1(14.0f, 7.67f, 14.0f, 8.5f));
                    path.l(0.67f, 1.5f, 1.5f, 1.5f);
                    path.a.add(new rj1(17.0f, 9.33f, 17.0f, 8.5f));
                    path.d();
                    path.k(20.0f, 2.0f);
                    path.h(-7.0f);
                    path.o(2.0f);
                    path.h(7.0f);
                    path.o(7.0f);
                    path.h(2.0f);
                    path.i(22.0f, 4.0f);
                    path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.d();
                    path.k(20.0f, 20.0f);
                    path.h(-7.0f);
                    path.o(2.0f);
                    path.h(7.0f);
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.o(-7.0f);
                    path.h(-2.0f);
                    path.o(7.0f);
                    path.d();
                    path.k(4.0f, 13.0f);
                    path.i(2.0f, 13.0f);
                    path.o(7.0f);
                    path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.h(7.0f);
                    path.o(-2.0f);
                    path.i(4.0f, 20.0f);
                    path.o(-7.0f);
                    path.d();
                    // Hands the collected node list path.a and the fill to iconBuilder; b() then
                    // produces the icon that is cached on the next lines.
                    jo0.a(iconBuilder, path.a, fill);
                    wallpaperIcon = iconBuilder.b();
                    hy1.b = wallpaperIcon;
                }
                String applyLabel = mx1.q(R.string.preview_action_apply, composer);
                // Bitwise | instead of || makes every check run on each pass, even after an
                // earlier one returned true. Apply depends on owner, wallpaperId and context, the
                // three values it captures.
                boolean applyChanged = composer.h(owner) | composer.f(wallpaperId) | composer.h(context);
                Object applyAction = composer.L();
                if (applyChanged || applyAction == emptyMarker) {
                    // The apply, save and remove buttons all build PreviewAction; only the trailing tag
                    // differs (7, 8, 9) along with the third argument.
                    applyAction = new PreviewAction(owner, wallpaperId, context, 7);
                    // Stores the new action in the slot just read by composer.L(), so later passes
                    // reuse it until a check reports a change.
                    composer.h0(applyAction);
                }
                // One mi2.j call per action, so the row shows five entries in this order: apply,
                // save, remove, block, open in browser.
                mi2.j(wallpaperIcon, applyLabel, (Function0) applyAction, composer, 0);
                ko0 downloadIcon = pr.b;
                if (downloadIcon == null) {
                    jo0 iconBuilder = new jo0("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    v62 fill = new v62(baseColor);
                    bl0 path = new bl0(1);
                    path.k(5.0f, 20.0f);
                    path.h(14.0f);
                    path.o(-2.0f);
                    path.g(5.0f);
                    path.n(20.0f);
                    path.d();
                    path.k(19.0f, 9.0f);
                    path.h(-4.0f);
                    path.n(3.0f);
                    path.g(9.0f);
                    path.o(6.0f);
                    path.g(5.0f);
                    path.j(7.0f, 7.0f);
                    path.i(19.0f, 9.0f);
                    path.d();
                    jo0.a(iconBuilder, path.a, fill);
                    downloadIcon = iconBuilder.b();
                    pr.b = downloadIcon;
                }
                String saveLabel = mx1.q(R.string.preview_action_save, composer);
                // Same pattern as apply, but save checks saveHandler instead of context because it
                // captures the PictureSaver.
                boolean saveChanged = composer.h(owner) | composer.f(wallpaperId) | composer.h(saveHandler);
                Object saveAction = composer.L();
                if (saveChanged || saveAction == emptyMarker) {
                    saveAction = new PreviewAction(owner, wallpaperId, saveHandler, 8);
                    composer.h0(saveAction);
                }
                mi2.j(downloadIcon, saveLabel, (Function0) saveAction, composer, 0);
                ko0 deleteIcon = pr.a;
                if (deleteIcon == null) {
                    jo0 iconBuilder = new jo0("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    v62 fill = new v62(baseColor);
                    bl0 path = new bl0(1);
                    path.k(6.0f, 19.0f);
                    path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.h(8.0f);
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.n(7.0f);
                    path.g(6.0f);
                    path.o(12.0f);
                    path.d();
                    path.k(19.0f, 4.0f);
                    path.h(-3.5f);
                    path.j(-1.0f, -1.0f);
                    path.h(-5.0f);
                    path.j(-1.0f, 1.0f);
                    path.g(5.0f);
                    path.o(2.0f);
                    path.h(14.0f);
                    path.n(4.0f);
                    path.d();
                    jo0.a(iconBuilder, path.a, fill);
                    deleteIcon = iconBuilder.b();
                    pr.a = deleteIcon;
                }
                String removeLabel = mx1.q(R.string.preview_action_remove, composer);
                Function0 onRemove = this.onRemove;
                // Remove captures onRemove, so a different callback from the caller rebuilds the
                // action.
                boolean removeChanged = composer.h(owner) | composer.f(wallpaperId) | composer.f(onRemove);
                Object removeAction = composer.L();
                if (removeChanged || removeAction == emptyMarker) {
                    removeAction = new PreviewAction(owner, wallpaperId, onRemove, 9);
                    composer.h0(removeAction);
                }
                mi2.j(deleteIcon, removeLabel, (Function0) removeAction, composer, 0);
                ko0 blockIcon = n51.u;
                if (blockIcon == null) {
                    jo0 iconBuilder = new jo0("Filled.Block", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    v62 fill = new v62(baseColor);
                    bl0 path = new bl0(1);
                    path.k(12.0f, 2.0f);
                    path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.l(4.48f, 10.0f, 10.0f, 10.0f);
                    path.l(10.0f, -4.48f, 10.0f, -10.0f);
                    path.a.add(new rj1(17.52f, 2.0f, 12.0f, 2.0f));
                    path.d();
                    path.k(4.0f, 12.0f);
                    path.f(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                    path.f(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f);
                    path.i(5.69f, 16.9f);
                    path.e(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f);
                    path.d();
                    path.k(12.0f, 20.0f);
                    path.f(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f);
                    path.i(18.31f, 7.1f);
                    path.e(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f);
                    path.f(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                    path.d();
                    jo0.a(iconBuilder, path.a, fill);
                    blockIcon = iconBuilder.b();
                    n51.u = blockIcon;
                }
                String blockLabel = mx1.q(R.string.preview_action_block, composer);
                // Block is the only action checked on four inputs, because BlockAction also
                // captures the URL. Leaving wallpaperUrl out of this check would keep an action
                // built with an older URL.
                boolean blockChanged = composer.h(owner) | composer.f(wallpaperUrl) | composer.f(wallpaperId) | composer.f(onRemove);
                Object blockAction = composer.L();
                if (blockChanged || blockAction == emptyMarker) {
                    blockAction = new BlockAction(owner, wallpaperUrl, wallpaperId, onRemove, 0);
                    composer.h0(blockAction);
                }
                mi2.j(blockIcon, blockLabel, (Function0) blockAction, composer, 0);
                ko0 browserIcon = fs.d;
                if (browserIcon == null) {
                    jo0 iconBuilder = new jo0("Filled.OpenInBrowser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    v62 fill = new v62(baseColor);
                    bl0 path = new bl0(1);
                    path.k(19.0f, 4.0f);
                    path.i(5.0f, 4.0f);
                    path.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.o(12.0f);
                    path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    path.h(4.0f);
                    path.o(-2.0f);
                    path.i(5.0f, 18.0f);
                    path.i(5.0f, 8.0f);
                    path.h(14.0f);
                    path.o(10.0f);
                    path.h(-4.0f);
                    path.o(2.0f);
                    path.h(4.0f);
                    path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.i(21.0f, 6.0f);
                    path.f(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                    path.d();
                    path.k(12.0f, 10.0f);
                    path.j(-4.0f, 4.0f);
                    path.h(3.0f);
                    path.o(6.0f);
                    path.h(2.0f);
                    path.o(-6.0f);
                    path.h(3.0f);
                    path.j(-4.0f, -4.0f);
                    path.d();
                    jo0.a(iconBuilder, path.a, fill);
                    browserIcon = iconBuilder.b();
                    fs.d = browserIcon;
                }
                String browserLabel = mx1.q(R.string.preview_action_open_in_browser, composer);
                // Open in browser captures only the URL and context, so changes to owner or
                // wallpaperId keep the stored action.
                boolean browserChanged = composer.f(wallpaperUrl) | composer.h(context);
                Object browserAction = composer.L();
                if (browserChanged || browserAction == emptyMarker) {
                    browserAction = new OpenInBrowserAction(24, wallpaperUrl, context);
                    composer.h0(browserAction);
                }
                mi2.j(browserIcon, browserLabel, (Function0) browserAction, composer, 0);
                // Pairs with the composer.a0() that opened the row.
                composer.p(true);
                return result;
            }
            default: {
                wi1 tabState = (wi1) ownerObject;
                List tabs = (List) idObject;
                ey1 scrollState = (ey1) urlObject;
                SettingsViewModel viewModel = (SettingsViewModel) contextObject;
                s72 settingsState = (s72) settingsObject;
                // In this branch the receiver is a vh1 padding value, applied to the outer column
                // through n51.q0 below.
                vh1 padding = (vh1) receiver;
                ki0 composer = (ki0) composerObject;
                int changed = (Integer) changedObject;
                padding.getClass();
                // If neither the 2 nor the 4 bit is set, padding is checked with composer.f and 4
                // or 2 is ORed in. For example, changed 0 becomes 4 when f returns true and 2 when
                // it returns false.
                if ((changed & 6) == 0) {
                    changed |= composer.f(padding) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18.
                // Changed 18 gives 18 & 19 = 18, so false; changed 20 gives 16, so true. When O
                // returns false the whole body is skipped.
                if (composer.O(changed & 1, (changed & 19) != 18)) {
                    xc0 fillModifier = p42.b;
                    d71 paddedModifier = n51.q0(fillModifier, padding);
                    ed arrangement = js0.g;
                    ug alignment = dk.t;
                    bq columnPolicy = zp.a(arrangement, alignment, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    lk1 locals = composer.l();
                    d71 materialized = kq.R(composer, paddedModifier);
                    bt.c_2.getClass();
                    zt factory = at.b;
                    // Opens the outer column. The tab row, the weighted box and the footer column
                    // are emitted inside it, and it is closed by the last composer.p(true) of the
                    // branch.
                    composer.a0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.k0();
                    }
                    // The setter functions are read once into locals and reused for every node
                    // below, so each node gets policy, locals, key, at.h and modifier in the same
                    // order.
                    Function2 setMeasurePolicy = at.f;
                    tx1.H(setMeasurePolicy, composer, columnPolicy);
                    Function2 setLocals = at.e;
                    tx1.H(setLocals, composer, locals);
                    Integer keyValue = Integer.valueOf(compositeKey);
                    Function2 setKey = at.g;
                    tx1.H(setKey, composer, keyValue);
                    t4 setKeyHash = at.h;
                    tx1.B(composer, setKeyHash);
                    Function2 setModifier = at.d;
                    tx1.H(setModifier, composer, materialized);
                    // The tab row gets its index from tabState.g(), the same value the switch
                    // below uses to pick the section. Its content is SettingsTabs over tabs and
                    // tabState, wrapped by pr.T.
                    hx1.b(tabState.g(), null, 0L, 0L, null, null, pr.T(-1056077040, new SettingsTabs(14, tabs, tabState), composer), composer, 1572864);
                    gx0 weight = new gx0(1.0f, true);
                    u51 boxPolicy = ti.d(dk.h, false);
                    int boxKey = Long.hashCode(composer.T);
                    lk1 boxLocals = composer.l();
                    d71 boxModifier = kq.R(composer, weight);
                    composer.a0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.k0();
                    }
                    tx1.H(setMeasurePolicy, composer, boxPolicy);
                    tx1.H(setLocals, composer, boxLocals);
                    tx1.H(setKey, composer, Integer.valueOf(boxKey));
                    tx1.B(composer, setKeyHash);
                    tx1.H(setModifier, composer, boxModifier);
                    // The content column combines fillModifier with scrollState through li.K and
                    // then applies n51.r0 with 16.0f. scrollState is read again after the switch
                    // to drive the footer scrim.
                    d71 scrollModifier = n51.r0(li.K(fillModifier, scrollState), 16.0f);
                    bq contentPolicy = zp.a(arrangement, alignment, composer, 0);
                    int contentKey = Long.hashCode(composer.T);
                    lk1 contentLocals = composer.l();
                    d71 contentModifier = kq.R(composer, scrollModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.k0();
                    }
                    tx1.H(setMeasurePolicy, composer, contentPolicy);
                    tx1.H(setLocals, composer, contentLocals);
                    tx1.H(setKey, composer, Integer.valueOf(contentKey));
                    tx1.B(composer, setKeyHash);
                    tx1.H(setModifier, composer, contentModifier);
                    // Each known tab sits in its own composer.W group with a distinct key, closed
                    // by composer.p(false): index 0 shows general, 1 search and 2 filters. Any
                    // other index opens and closes an empty group, so W and p(false) still pair
                    // up.
                    switch (tabState.g()) {
                        case 0: {
                            composer.W(801439646);
                            // Settings are read from settingsState on each pass. The save callback
                            // is kept in the composer slot and rebuilt only when viewModel reports
                            // a change.
                            AppSettings currentSettings = (AppSettings) settingsState.getValue();
                            boolean viewModelChanged = composer.h(viewModel);
                            Object saveAction = composer.L();
                            if (viewModelChanged || saveAction == emptyMarker) {
                                // The last argument (2, 3, 4) differs per tab. Each builds a
                                // SaveSettingsReference bound to viewModel's save, which takes the
                                // settings model.
                                saveAction = new SaveSettingsReference(1, viewModel, SettingsViewModel.class, "save",
                                        "save(Lxyz/lorvevik/wallhavend/domain/model/AppSettings;)V", 0, 0, 2);
                                composer.h0(saveAction);
                            }
                            // Here onRemove holds the callback passed to the settings constructor,
                            // and only the general section receives it.
                            SettingsSections.general(currentSettings, (Function1) saveAction, this.onRemove, composer, 0);
                            composer.p(false);
                            break;
                        }
                        case 1: {
                            composer.W(801443312);
                            AppSettings currentSettings = (AppSettings) settingsState.getValue();
                            boolean viewModelChanged = composer.h(viewModel);
                            Object saveAction = composer.L();
                            if (viewModelChanged || saveAction == emptyMarker) {
                                saveAction = new SaveSettingsReference(1, viewModel, SettingsViewModel.class, "save",
                                        "save(Lxyz/lorvevik/wallhavend/domain/model/AppSettings;)V", 0, 0, 3);
                                composer.h0(saveAction);
                            }
                            SettingsSections.search(currentSettings, (Function1) saveAction, composer, 0);
                            composer.p(false);
                            break;
                        }
                        case 2: {
                            composer.W(801445552);
                            AppSettings currentSettings = (AppSettings) settingsState.getValue();
                            boolean viewModelChanged = composer.h(viewModel);
                            Object saveAction = composer.L();
                            if (viewModelChanged || saveAction == emptyMarker) {
                                saveAction = new SaveSettingsReference(1, viewModel, SettingsViewModel.class, "save",
                                        "save(Lxyz/lorvevik/wallhavend/domain/model/AppSettings;)V", 0, 0, 4);
                                composer.h0(saveAction);
                            }
                            SettingsSections.filters(currentSettings, (Function1) saveAction, composer, 0);
                            composer.p(false);
                            break;
                        }
                        default:
                            composer.W(-924928980);
                            composer.p(false);
                            break;
                    }
                    // Closes the scrolling content column; the weighted box is still open for the
                    // scrim emitted next.
                    composer.p(true);
                    // The target is 1.0f when scrollState.c() is true and 0.0f otherwise. ia.b
                    // animates toward it under the label footerScrim, and the animated value
                    // becomes the float passed to mi2.r below.
                    float scrimTarget = scrollState.c() ? 1.0f : 0.0f;
                    composer.W(1144115775);
                    // li.E(0, 0, 0.01f, 3) is built on the first pass and then reused while
                    // composer.c(0.01f) reports no change, inside its own W/p(false) group.
                    boolean specChanged = composer.c(0.01f);
                    Object spec = composer.L();
                    if (specChanged || spec == emptyMarker) {
                        spec = li.E(0.0f, 0.0f, 0.01f, 3);
                        composer.h0(spec);
                    }
                    i72 animationSpec = (i72) spec;
                    composer.p(false);
                    li2 converter = mi2.T;
                    lp[] colors = new lp[2];
                    s72 scrimAlpha = ia.b(scrimTarget, converter, animationSpec, null, "footerScrim", composer, 24576, 0);
                    d71 alignedModifier = n5.j(dk.o);
                    xc0 baseModifier = p42.a;
                    // The scrim is aligned by n5.j(dk.o), sized through p42.c with 12.0f, and
                    // scaled by the animated value. It is filled with a gradient from lp.g to the
                    // H color of the scheme read through rp.a.
                    d71 scrimModifier = mi2.r(p42.c(alignedModifier.d(baseModifier), 12.0f), ((Number) scrimAlpha.getValue()).floatValue());
                    long startColor = lp.g;
                    colors[0] = new lp(startColor);
                    b82 colorSchemeLocal = rp.a;
                    long endColor = ((pp) composer.j(colorSchemeLocal)).H;
                    colors[1] = new lp(endColor);
                    ti.a(n51.P(scrimModifier, q2.r(n51.m0(colors))), composer, 0);
                    // Closes the weighted box, so the footer column below is its sibling inside
                    // the outer column.
                    composer.p(true);
                    // Read once and captured by both footer actions, which is why each action is
                    // checked only on linkHandler.
                    x9 linkHandler = (x9) composer.j(au.t);
                    d71 footerModifier = n51.s0(baseModifier, 16.0f, 8.0f);
                    bq footerPolicy = zp.a(arrangement, alignment, composer, 0);
                    int footerKey = Long.hashCode(composer.T);
                    lk1 footerLocals = composer.l();
                    d71 footerMaterialized = kq.R(composer, footerModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.k0();
                    }
                    tx1.H(setMeasurePolicy, composer, footerPolicy);
                    tx1.H(setLocals, composer, footerLocals);
                    tx1.H(setKey, composer, Integer.valueOf(footerKey));
                    tx1.B(composer, setKeyHash);
                    tx1.H(setModifier, composer, footerMaterialized);
                    // Both footer texts take typography field l and scheme color s through
                    // composer.j. Each gets a modifier built by mi2.z around its own click action,
                    // then n51.t0 with 8.0f.
                    String poweredByText = mx1.q(R.string.settings_powered_by, composer);
                    b82 typographyLocal = aj2.a;
                    rf2 poweredByStyle = ((yi2) composer.j(typographyLocal)).l;
                    long poweredByColor = ((pp) composer.j(colorSchemeLocal)).s;
                    // Both footer links capture the same linkHandler; only the FooterLink tag differs (1
                    // for powered-by, 0 for report-bug).
                    boolean poweredByChanged = composer.h(linkHandler);
                    Object poweredByAction = composer.L();
                    if (poweredByChanged || poweredByAction == emptyMarker) {
                        poweredByAction = new FooterLink(linkHandler, 1);
                        composer.h0(poweredByAction);
                    }
                    d71 poweredByModifier = n51.t0(mi2.z(baseModifier, false, null, (Function0) poweredByAction, 15), 0.0f, 8.0f, 1);
                    bc2 textAlign = new bc2(3);
                    yc2 decoration = yc2.c;
                    af2.b(poweredByText, poweredByModifier, poweredByColor, 0L, 0L, decoration, textAlign, 0L, 0, false, 0, 0, poweredByStyle, composer, 805306368, 129528);
                    String reportBugText = mx1.q(R.string.settings_report_bug, composer);
                    rf2 reportBugStyle = ((yi2) composer.j(typographyLocal)).l;
                    long reportBugColor = ((pp) composer.j(colorSchemeLocal)).s;
                    boolean reportBugChanged = composer.h(linkHandler);
                    Object reportBugAction = composer.L();
                    if (reportBugChanged || reportBugAction == emptyMarker) {
                        reportBugAction = new FooterLink(linkHandler, 0);
                        composer.h0(reportBugAction);
                    }
                    af2.b(reportBugText, n51.t0(mi2.z(baseModifier, false, null, (Function0) reportBugAction, 15), 0.0f, 8.0f, 1), reportBugColor, 0L, 0L, decoration,
                            new bc2(3), 0L, 0, false, 0, 0, reportBugStyle, composer, 805306368, 129528);
                    // The first call closes the footer column; the second closes the outer column
                    // opened at the start of the branch.
                    composer.p(true);
                    composer.p(true);
                } else {
                    // Reached when composer.O returns false: no layout calls run for this pass,
                    // only composer.R().
                    composer.R();
                }
                return result;
            }
        }
    }
}
