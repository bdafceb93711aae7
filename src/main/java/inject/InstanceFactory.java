package inject;

/** {@link Provider} implementation that returns an instance of given object. */
public final class InstanceFactory implements Provider {
    public Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Rejects null. The public constructor has no such check.
     */
    public static InstanceFactory of(Object object) {
        if (object == null) throw new NullPointerException("instance cannot be null");
        return new InstanceFactory(object);
    }

    @Override
    public Object get() {
        return instance;
    }
}
