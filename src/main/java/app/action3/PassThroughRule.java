/*
 * Stateless singleton implementation of k_2 that accepts every j_2 selection, reports h_2.c from
 * b, and completes c immediately with Unit without suspending or using its arguments.
 */
package app.action3;

import kotlin.Unit;

import flow.h_2;
import flow.i;

import kotlin.coroutines.Continuation;

import l1.j_2;
import l1.k_2;

public final class PassThroughRule implements k_2 {
    public static final PassThroughRule INSTANCE = new PassThroughRule();

    @Override
    public final boolean a(j_2 selection) {
        return true;
    }

    @Override
    public final i b() {
        return h_2.c;
    }

    @Override
    public final Object c(j_2 selection, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
