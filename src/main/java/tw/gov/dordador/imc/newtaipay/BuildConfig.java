package tw.gov.dordador.imc.newtaipay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.gov.evneZo.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PROD";
  public static final int VERSION_CODE = 260326;
  public static final String VERSION_NAME = "2.0.4";
}
