/*
 * Value key holding one int id: two DetailKeys are equal exactly when their ids match, the hash
 * comes from the id alone, and toString hands the id with a prefix and suffix to w_2.d.
 */
package app.map.actions;

import u.w_2;

public final class DetailKey implements FeePaymentViewModel {
    public final int id;

    public DetailKey(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DetailKey)) return false;
        DetailKey that = (DetailKey) other;
        return id == that.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        return w_2.d(id, "Detail(id=", ")");
    }
}
