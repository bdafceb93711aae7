/*
 * Predicate over any object that returns a Boolean telling whether the object is a Matchable; a
 * null argument gives false. The four shared instances hold kinds 0 to 3, and every kind,
 * including any other value, runs the same instanceof test.
 */
package app.predicates;

import app.matching.Matchable;

public final class TypeMatcher implements kotlin.jvm.functions.Function1 {
    public static final TypeMatcher MATCHER_A = new TypeMatcher(0);
    public static final TypeMatcher MATCHER_B = new TypeMatcher(1);
    public static final TypeMatcher MATCHER_C = new TypeMatcher(2);
    public static final TypeMatcher MATCHER_D = new TypeMatcher(3);
    public final int kind;

    public TypeMatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return Boolean.valueOf(it instanceof Matchable);
            case 1:
                return Boolean.valueOf(it instanceof Matchable);
            case 2:
                return Boolean.valueOf(it instanceof Matchable);
            default:
                return Boolean.valueOf(it instanceof Matchable);
        }
    }
}
