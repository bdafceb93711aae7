/*
 * Value object holding one int amount. Equality and hashCode depend on amount alone, and toString
 * hands amount to w_2.d with a fixed prefix and closing parenthesis.
 */
package app.account2;

import u.w_2;

public final class WalletPwdArgs implements ObjectElementLambda {
    public final int amount;

    public WalletPwdArgs(int amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof WalletPwdArgs)) return false;
        WalletPwdArgs that = (WalletPwdArgs) other;
        return this.amount == that.amount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return w_2.d(this.amount, "ToWalletPwd(amount=", ")");
    }
}
