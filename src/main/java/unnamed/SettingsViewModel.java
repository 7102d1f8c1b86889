/*
 * Starts its o91 holder from the repository's current config and the onChange callback. save
 * writes to the repository first and then puts the same object into the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import xyz.lorvevik.wallhavend.domain.model.AppSettings;

/** The settings screen's view model: holds the settings as state and saves each change. */
public final class SettingsViewModel {
    private final SettingsRepository repository;
    public final o91 settings;

    public SettingsViewModel(SettingsRepository repository, Function0 onChange) {
        this.repository = repository;
        // The repository's value is read only once here, and later changes reach the holder only
        // through save.
        this.settings = new o91(repository.getConfig().getValue(), onChange);
    }

    public void save(AppSettings settings) {
        repository.save(settings);
        this.settings.setValue(settings);
    }
}
