/*
 * Exposes a JsBooleanLike's name field through NamedValue, reading it afresh on each call.
 */
package app.flow3;

public final class ScopeNameProvider implements NamedValue {
    public final JsBooleanLike owner;

    public ScopeNameProvider(JsBooleanLike owner) {
        this.owner = owner;
    }

    @Override
    public final String getName() {
        return owner.name;
    }
}
