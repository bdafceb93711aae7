package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core runtime environment (the core library is not available):
 * keeps the process-wide settings the SDK hands to the core. It holds no licence: every licence
 * call is refused (status INVALID) and the licence stays the developer level.
 */
public final class CoreArcGISRuntimeEnvironment {
    private static String sApiKey;
    private static String sApkPath;
    private static String sResourcesDirectory;
    private static String sTempDirectory;
    private static CoreScreenCoordinateType sScreenCoordinateType;
    private static CorePlatformHelpersProvider sPlatformHelpersProvider;
    private static CoreAuthenticationManager sAuthenticationManager;
    private static CoreServiceCurveGeometryMode sServiceCurveGeometryMode = CoreServiceCurveGeometryMode.SERVICEDEFAULT;
    private static boolean sRequestChaining = true;
    private static boolean sFieldmapsContext;

    private CoreArcGISRuntimeEnvironment() {
    }

    /**
     * In this stub the request-chaining and field-maps flags are only stored and nothing here
     * reads them back, whereas the native environment applies them to its requests.
     */
    public static void disableRequestChaining() {
        sRequestChaining = false;
    }

    public static void enableFieldmapsContext() {
        sFieldmapsContext = true;
    }

    public static String getAPIKey() {
        return sApiKey;
    }

    public static void setAPIKey(String apiKey) {
        sApiKey = apiKey;
    }

    public static CoreLicense getLicense() {
        return new CoreLicense(CoreLicenseLevel.DEVELOPER, CoreLicenseStatus.INVALID, CoreLicenseType.DEVELOPER);
    }

    public static CoreLicenseResult setLicense(String licenseKey) {
        return new CoreLicenseResult(CoreLicenseStatus.INVALID);
    }

    public static CoreLicenseResult setLicenseInfo(CoreLicenseInfo licenseInfo) {
        return new CoreLicenseResult(CoreLicenseStatus.INVALID);
    }

    public static CoreLicenseResult setLicenseWithExtensions(String licenseKey, CoreVector extensions) {
        return new CoreLicenseResult(CoreLicenseStatus.INVALID);
    }

    public static CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
        return sServiceCurveGeometryMode;
    }

    public static void setServiceCurveGeometryMode(CoreServiceCurveGeometryMode mode) {
        sServiceCurveGeometryMode = mode;
    }

    /**
     * In this stub the path, directory, screen-coordinate, helper-provider and
     * authentication-manager setters, like the two library-name setters, only store their values,
     * which nothing here reads back, whereas the native environment hands them to the core.
     */
    public static void setAndroidAPKPath(String path) {
        sApkPath = path;
    }

    public static void setResourcesDirectory(String directory) {
        sResourcesDirectory = directory;
    }

    public static void setTempDirectory(String directory) {
        sTempDirectory = directory;
    }

    public static void setScreenCoordinateType(CoreScreenCoordinateType type) {
        sScreenCoordinateType = type;
    }

    public static void setPlatformHelpersProvider(CorePlatformHelpersProvider provider) {
        sPlatformHelpersProvider = provider;
    }

    public static void setAuthenticationManager(CoreAuthenticationManager manager) {
        sAuthenticationManager = manager;
    }

    private static String sCustomEglLibFilename;

    public static void setCustomEglLibFilename(String value) {
        sCustomEglLibFilename = value;
    }

    private static String sCustomOpenglLibFilename;

    public static void setCustomOpenglLibFilename(String value) {
        sCustomOpenglLibFilename = value;
    }
}
