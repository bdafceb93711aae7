/*
 * Holds only $stable, a constant 0, and has no other members.
 */
package forgetpassword;

public abstract class StableHolder {
    public static final int $stable = 0;
}
