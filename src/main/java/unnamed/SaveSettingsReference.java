/*
 * A Kotlin function reference whose invoke casts the bound receiver to SettingsViewModel and the
 * argument to AppSettings, then calls save. This lets it go wherever a one-argument settings
 * callback is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import xyz.lorvevik.wallhavend.domain.model.AppSettings;

/** A function reference bound to SettingsViewModel.save; tags 2 to 4 name the settings tab that holds it. */
final class SaveSettingsReference extends FunctionReferenceImpl implements Function1 {
    SaveSettingsReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags1, int tag) {
        // Only arity, receiver, owner, name, signature and the first flags reach
        // FunctionReferenceImpl, which keeps the receiver that invoke casts.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object settings) {
        ((SettingsViewModel) receiver).save((AppSettings) settings);
        return Unit.INSTANCE;
    }
}
