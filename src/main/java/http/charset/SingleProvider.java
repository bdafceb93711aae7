/*
 * Provider that caches the first non-null value it resolves. getOrCreate fills instance under a
 * lock on this object. getIfPresent returns the cached value or, before one exists, resolves
 * through BeanFactory without storing it.
 */
package http.charset;

import app.core.ContentTypeException;
import definition.RouteInfo;
import resolve.ResolveContext;

public final class  SingleProvider  extends BeanFactory {
    public SingleProvider(RouteInfo source) {
        super(source);
    }

    public Object instance;

    @Override
    public Object getIfPresent(ResolveContext context) throws ContentTypeException {
        Object value = this.instance;
        if (value == null) {
            return super.getIfPresent(context);
        } else {
            if (value == null)
                throw new IllegalStateException("Single instance created couldn't return value");

            return value;
        }
    }

    @Override
    public Object getOrCreate(ResolveContext context) throws ContentTypeException {
        // The check and the assignment share the lock, so only one thread at a time can resolve
        // and store the value.
        synchronized (this) {
            if (this.instance == null) {
                this.instance = this.getIfPresent(context);
            }
        }
        // If resolution gave null, nothing is cached and an IllegalStateException is thrown; the
        // next call tries again.
        if (this.instance != null) {
            return this.instance;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }
}
