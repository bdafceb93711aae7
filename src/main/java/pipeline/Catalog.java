/*
 * Holds a set built once from ServiceElementLambda.a and ArcadeElementLambda.b, plus an entry list
 * that starts empty.
 */
package pipeline;

import hh.p_2;

import java.util.ArrayList;
import java.util.Set;
import hh.d0_2;

public final class Catalog {
    public final Set keys = p_2.z0(d0_2.f(ServiceElementLambda.a, (Iterable) ArcadeElementLambda.b));
    public final ArrayList entries = new ArrayList();
}
