/*
 * Static tables that map each enum's ordinal to a fixed 1-based case number. With the declared
 * orders, the MapTheme table is [3, 1, 2] (SYSTEM, LIGHT, DARK). The MapType table is [1, 2, 3,
 * 4].
 */
package app.map;

// Ordinal lookup tables for switches over MapTheme and MapType.
public abstract class MapEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized to the current number of constants. Any slot left unassigned stays 0.
        int[] themeMapping = new int[MapTheme.values().length];
        try {
            themeMapping[MapTheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[MapTheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeMapping[MapTheme.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = themeMapping;
        int[] typeMapping = new int[MapType.values().length];
        try {
            typeMapping[MapType.HYBRID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[MapType.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[MapType.SATELLITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[MapType.TERRAIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = typeMapping;
    }
}
