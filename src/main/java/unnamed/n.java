package unnamed;

/** A function reference bound to f32.save; tags 2 to 4 name the settings tab that holds it. */
final class n implements nh0, ci0 {
    private final Object receiver;

    n(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags1, int tag) {
        this.receiver = receiver;
    }

    @Override
    public Object b(Object settings) {
        ((f32) receiver).save((wc) settings);
        return fk2.a;
    }
}
