package qg;

public abstract class d_2 {
    public static final eh.d_2 a;

    static {
        // Pooling can be switched off with this system property.
        String value = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        // The property is read once at class load. Only "true", in any letter case, disables
        // pooling.
        boolean disabled = (value != null) ? Boolean.parseBoolean(value) : false;
        a = disabled ? new c_2() : new eh.a_2(4096, 3);
    }
}
