package timekeeping;

/**
 * Anything that can report its moment as a {@link TimeClock}.
 */
public interface InstantProvider {

    /**
     * Reports this object's moment as a TimeClock value.
     */
    TimeClock toInstant();
}
