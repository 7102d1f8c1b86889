// Stand-in for the shrunk Kotlin function types and Unit that the Compose code uses: ch0, nh0, oa
// and sh0 take 0 to 3 arguments, t4 is a two-argument node setter, ci0 marks a function reference,
// fk2.a is Unit.
package unnamed;

public interface ch0 {
    Object a();
}

interface nh0 {
    Object b(Object p1);
}

interface oa {
    Object c(Object p1, Object p2);
}

interface sh0 {
    Object d(Object p1, Object p2, Object p3);
}

interface t4 extends oa {
}

interface ci0 {
}

final class fk2 {
    static final fk2 a = new fk2();
}
