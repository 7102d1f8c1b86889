/*
 * A mutable settings holder whose public fields carry defaults, which stand in for any key not yet
 * saved. copy() builds a new object with fresh sets holding the same members, so editing a copy's
 * sets never touches the original. Strings and enum values are shared because they cannot change.
 */
package xyz.lorvevik.wallhavend.domain.model;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;
import unnamed.Category;
import unnamed.FitMode;
import unnamed.Purity;
import unnamed.SortMode;
import unnamed.ToplistRange;

/**
 * The user's settings, read by the service and the repository (as SearchConfig) and edited by the
 * settings sections, which change a copy from copy() and save it.
 */
public final class AppSettings {
    public String query = "";
    public String apiKey = "";
    public boolean wifiOnly;
    /**
     * Defaults: keep is 10, every category is selected, only SFW is selected, sorting is RANDOM
     * and the toplist range is MONTH.
     */
    public int keep = 10;
    public FitMode fitMode = FitMode.ALL;
    public Set<Category> categories = EnumSet.allOf(Category.class);
    public Set<Purity> purities = EnumSet.of(Purity.SFW);
    public SortMode sortMode = SortMode.RANDOM;
    public ToplistRange toplistRange = ToplistRange.MONTH;
    public boolean matchResolution;
    public String primaryFilter = "";
    public String secondaryFilter = "";
    public Set<String> excludedIds = new LinkedHashSet<>();

    public AppSettings copy() {
        AppSettings copy = new AppSettings();
        copy.query = query;
        copy.apiKey = apiKey;
        copy.wifiOnly = wifiOnly;
        copy.keep = keep;
        copy.fitMode = fitMode;
        // EnumSet.noneOf followed by addAll works even when the source is empty. It also turns the
        // plain sets that SettingsRepository.read builds back into EnumSets.
        copy.categories = EnumSet.noneOf(Category.class);
        copy.categories.addAll(categories);
        copy.purities = EnumSet.noneOf(Purity.class);
        copy.purities.addAll(purities);
        copy.sortMode = sortMode;
        copy.toplistRange = toplistRange;
        copy.matchResolution = matchResolution;
        copy.primaryFilter = primaryFilter;
        copy.secondaryFilter = secondaryFilter;
        // A LinkedHashSet copy keeps the ids in the order they appear in the filters section's
        // text field.
        copy.excludedIds = new LinkedHashSet<>(excludedIds);
        return copy;
    }
}
