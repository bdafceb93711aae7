/*
 * Keeps no value of its own. getOrCreate hands each request straight to getIfPresent inherited
 * from BeanFactory, so nothing is cached between calls.
 */
package http.charset;

import app.core.ContentTypeException;
import definition.RouteInfo;
import resolve.ResolveContext;

public final class  FactoryProvider  extends BeanFactory {

    public FactoryProvider(RouteInfo source) {
        super(source);
    }

    @Override
    public final Object getOrCreate(ResolveContext context) throws ContentTypeException {
        return this.getIfPresent(context);
    }

    public FactoryProvider(RouteInfo source, int flags) {
        super(source);
    }

}
