/*
 * Builds the three settings sections by giving UI helpers a title, the current value and a change
 * callback. Every callback goes through edit, which copies the settings, changes the copy and
 * passes it to save. Because of this, the object this pass reads from is never changed in place.
 * Enum settings become one toggle per constant: choice handles single values and members handles
 * sets.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import xyz.lorvevik.wallhavend.R;
import xyz.lorvevik.wallhavend.domain.model.AppSettings;

/**
 * The settings sections: general (with the control that runs the screen's callback), search and
 * filters. Each change saves an edited copy of the settings through save.
 */
public final class SettingsSections {
    static void general(AppSettings settings, Function1 save, Function0 callback, ki0 composer, int changed) {
        af2.a(mx1.q(R.string.settings_query, composer), settings.query,
                value -> edit(settings, save, s -> s.query = (String) value), composer);
        af2.a(mx1.q(R.string.settings_api_key, composer), settings.apiKey,
                value -> edit(settings, save, s -> s.apiKey = (String) value), composer);
        mi2.k(mx1.q(R.string.settings_wifi_only, composer), settings.wifiOnly,
                value -> edit(settings, save, s -> s.wifiOnly = (Boolean) value), composer);
        // Non-digits are stripped and a 0 is put in front, so an empty field parses as 0. For
        // example, "1a2" becomes "012" and keep becomes 12. A number beyond int range throws
        // NumberFormatException.
        af2.a(mx1.q(R.string.settings_keep, composer), String.valueOf(settings.keep),
                value -> edit(settings, save, s -> s.keep = Integer.parseInt("0" + ((String) value).replaceAll("\\D", ""))),
                composer);
        choice(R.string.settings_fit_mode, FitMode.values(), settings.fitMode, (s, mode) -> s.fitMode = mode,
                settings, save, composer);
        // The button's click runs callback directly, without going through edit or save.
        mi2.j(null, mx1.q(R.string.home_action_download_now, composer), callback, composer, 0);
    }

    static void search(AppSettings settings, Function1 save, ki0 composer, int changed) {
        // These lambdas pick which set a toggle works on. The original set is used for display and
        // the copy's set for changes.
        members(R.string.settings_categories, Category.values(), s -> s.categories, settings, save, composer);
        members(R.string.settings_purities, Purity.values(), s -> s.purities, settings, save, composer);
        choice(R.string.settings_sort_mode, SortMode.values(), settings.sortMode, (s, mode) -> s.sortMode = mode,
                settings, save, composer);
        choice(R.string.settings_toplist_range, ToplistRange.values(), settings.toplistRange,
                (s, range) -> s.toplistRange = range, settings, save, composer);
        mi2.k(mx1.q(R.string.settings_match_resolution, composer), settings.matchResolution,
                value -> edit(settings, save, s -> s.matchResolution = (Boolean) value), composer);
    }

    static void filters(AppSettings settings, Function1 save, ki0 composer, int changed) {
        af2.a(mx1.q(R.string.settings_primary_filter, composer), settings.primaryFilter,
                value -> edit(settings, save, s -> s.primaryFilter = (String) value), composer);
        af2.a(mx1.q(R.string.settings_secondary_filter, composer), settings.secondaryFilter,
                value -> edit(settings, save, s -> s.secondaryFilter = (String) value), composer);
        // Ids are shown joined by ", " and read back by splitting on any run of commas and
        // whitespace. Empty pieces are dropped, and the LinkedHashSet keeps first-seen order and
        // drops repeats, so "a, b,,a" gives [a, b].
        af2.a(mx1.q(R.string.settings_excluded_ids, composer), String.join(", ", settings.excludedIds),
                value -> edit(settings, save, s -> s.excludedIds = Arrays.stream(((String) value).split("[,\\s]+"))
                        .filter(id -> !id.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new))),
                composer);
    }

    /**
     * copy() gives the copy its own sets, so the change cannot reach settings. edit returns
     * whatever save returns.
     */
    private static Object edit(AppSettings settings, Function1 save, Consumer<AppSettings> change) {
        AppSettings copy = settings.copy();
        change.accept(copy);
        return save.invoke(copy);
    }

    /** One toggle per value; the checked one is the setting's value. */
    private static <E extends Enum<E>> void choice(int title, E[] values, E current, BiConsumer<AppSettings, E> set,
            AppSettings settings, Function1 save, ki0 composer) {
        // Each toggle's callback ignores checked and sets its own constant. Unchecking the current
        // toggle therefore leaves it selected.
        for (E value : values) {
            mi2.k(mx1.q(title, composer) + ": " + value.name(), value == current,
                    checked -> edit(settings, save, s -> set.accept(s, value)), composer);
        }
    }

    /** One toggle per value; the checked ones are in the setting's set. */
    private static <E extends Enum<E>> void members(int title, E[] values, Function<AppSettings, Set<E>> set,
            AppSettings settings, Function1 save, ki0 composer) {
        // A checked value of true adds the constant to the copy's set, and false removes it. The
        // original set is only read to decide each toggle's checked state.
        for (E value : values) {
            mi2.k(mx1.q(title, composer) + ": " + value.name(), set.apply(settings).contains(value),
                    checked -> edit(settings, save, s -> {
                        if ((Boolean) checked) {
                            set.apply(s).add(value);
                        } else {
                            set.apply(s).remove(value);
                        }
                    }), composer);
        }
    }
}
