package app.tasks;

public final class NoOpContext implements kh.g_2 {
    /**
     * Stateless shared instance; reuse it instead of creating new ones.
     */
    public static final NoOpContext INSTANCE = new NoOpContext();
}
