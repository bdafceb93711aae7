package app.flow3

public object ExpFunction : (Number) -> Double {
    /**
     * Widens any Number to Double first. exp(0) is 1.0, and inputs above about 709.78 overflow to
     * Infinity.
     */
    public override fun invoke(n: Number): Double {
        return Math.exp(n.toDouble())
    }
}
