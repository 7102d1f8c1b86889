package unnamed;

import kotlin.jvm.functions.Function0;

/** The settings screen's view model: holds the settings as state and saves each change. */
public final class f32 {
    private final SettingsRepository repository;
    public final o91 settings;

    public f32(SettingsRepository repository, Function0 onChange) {
        this.repository = repository;
        this.settings = new o91(repository.getConfig().getValue(), onChange);
    }

    public void save(wc settings) {
        repository.save(settings);
        this.settings.setValue(settings);
    }
}
