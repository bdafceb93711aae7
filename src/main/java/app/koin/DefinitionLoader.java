/*
 * Registers a list of definitions into one container, always passing the override flag, which the
 * only constructor sets to true. When the container logger's level compares at or below INFO,
 * registration is wrapped in a timer and one log line reports the instance-map size and the
 * elapsed time in milliseconds. Otherwise it registers with no timing.
 */
package app.koin;

import app.core.ContentTypeException;
import app.fragment.effects.StringBuilders;
import app.levels.LogLevel;
import app.logging.AppLogger;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import timekeeping.Durations;
import timekeeping.ElapsedTimer;
import timekeeping.TimeMarks;
import timekeeping.TimeUnitType;

public final class DefinitionLoader {

    public final DefinitionContainer registry = new DefinitionContainer();
    public final boolean allowOverride;

    public DefinitionLoader() {
        this.allowOverride = true;
    }

    public final void loadDefinitions(List list) throws ContentTypeException {
        boolean allowOverride = this.allowOverride;
        DefinitionContainer container = this.registry;
        // Registration is timed and reported only when INFO messages are logged.
        if (((LogLevel) container.logger.level).compareTo(LogLevel.INFO) <= 0) {
            long start = ElapsedTimer.elapsedNanos();
            container.registerDefinitions(list, allowOverride);
            long elapsed = TimeMarks.elapsedSince(start);
            // Read after registration from the whole instance map, so entries from earlier loads
            // are counted too.
            int size = ((ConcurrentHashMap) container.instanceRegistry.instances).size();
            AppLogger logger = container.logger;
            StringBuilder m = StringBuilders.withNumber(size, "Started ", " definitions in ");
            int i = Durations.SCALE;
            // The elapsed time in microseconds divided by 1000, e.g. 2500 becomes 2.5 ms.
            m.append(Durations.toDouble(elapsed, TimeUnitType.MICROSECONDS) / 1000.0d);
            m.append(" ms");
            logger.log(LogLevel.INFO, m.toString());
        } else {
            container.registerDefinitions(list, allowOverride);
        }
    }
}
