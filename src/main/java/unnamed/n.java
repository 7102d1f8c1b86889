package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference bound to f32.save; tags 2 to 4 name the settings tab that holds it. */
final class n extends FunctionReferenceImpl implements Function1 {
    n(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags1, int tag) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object settings) {
        ((f32) receiver).save((wc) settings);
        return Unit.INSTANCE;
    }
}
