package app.providers;

/**
 * Implementations override isAllowed only when some values must be rejected.
 */
public interface LongFilter {
   // Accepts every value unless an implementation says otherwise.
   default boolean isAllowed(long value) {
      return true;
   }
}
