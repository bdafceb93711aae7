/*
 * Named identifier carrying a minimum and a maximum RootRouteCompanion derived from its name. It
 * prints as that name.
 */
package app.dispatch;

public final class ComposeSlotId implements LayoutConstants {

    public final String name;
    public final RootRouteCompanion minimum;
    public final RootRouteCompanion maximum;

    public ComposeSlotId(String str) {
        this.name = str;
        this.minimum = new RootRouteCompanion(str);
        // For the name "width", the maximum companion is named "width maximum".
        this.maximum = new RootRouteCompanion(str.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
