package key;

/**
 * Provides a string value.
 */
public interface ValueHolder {
    /**
     * Returns the value.
     *
     * @return the value.
     */
    String getValue();
}
