/*
 * A UiEffect value carrying one flag, needAgree. Two instances are equal exactly when their flags
 * match, and the hash code comes from Boolean.hashCode.
 */
package app.deposit;

public final class CheckIPassDeposit implements UiEffect {
    public final boolean needAgree;

    /**
     * needAgree is fixed at construction, so the effect never changes after it is created.
     */
    public CheckIPassDeposit(boolean needAgree) {
        this.needAgree = needAgree;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckIPassDeposit)) {
            return false;
        }
        CheckIPassDeposit checkIPassDeposit = (CheckIPassDeposit) obj;
        return this.needAgree == checkIPassDeposit.needAgree;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.needAgree);
    }

    public final String toString() {
        return "checkIPassDeposit(needAgree=" + this.needAgree + ')';
    }
}
