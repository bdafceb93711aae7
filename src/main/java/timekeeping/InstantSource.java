package timekeeping;

/**
 * Anything that can produce its current moment.
 */
public interface InstantSource {
    /**
     * Returns this source's current moment as a TimeClock.
     */
    TimeClock now2();
}
