/*
 * Copies a ConfigHolder's kind, index and payload into final fields, casting each to its declared
 * type once at construction.
 */
package app.ui5;

public final class ConfigSnapshot {

    public final DataTransportSink kind;

    public final Integer index;

    public final ConfigPayload payload;

    public ConfigSnapshot(ConfigHolder holder) {
        this.kind = (DataTransportSink) holder.kind;
        this.index = (Integer) holder.index;
        this.payload = (ConfigPayload) holder.payload;
    }
}
