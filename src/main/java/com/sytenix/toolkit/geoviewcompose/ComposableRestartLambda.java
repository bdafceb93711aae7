/*
 * Captures five values and a flag int so that invoke(composer, int) can re-run one of seven
 * composable calls, chosen by caseIndex. The field names do not fix the types: each branch casts
 * the same five slots to what its target expects. The caller must therefore pass values that match
 * the index it chooses. Case 0 returns MapViewKt.g's result directly, and every other branch calls
 * its target for effect and returns c0_2.a.
 */
package com.sytenix.toolkit.geoviewcompose;

import c3.r_2;

import com.sytenix.mapping.view.MapView;

import app.animation.a1_2;
import app.animation.o1_2;
import app.animation.s1_2;
import app.animation.v1_2;

import gh.c0_2;

import n1.d_2;
import n1.f_2;
import n1.h_2;
import n1.p0_2;

import app.providers.a3_2;
import app.providers.a4_2;
import app.providers.f5_2;
import app.providers.q6_2;
import app.providers.t_2;

import app.ui5.he_2;

import q2.c_2;

import vh.l_2;
import vh.p_2;
import vh.q_2;

// Composable restart lambda; caseIndex selects which composable is re-invoked with the captured arguments.
public final class ComposableRestartLambda implements p_2 {
    public final int $$changed;
    public final Object $content;
    public final Object $dragHandle;
    public final Object $elementDetailsStyle;
    public final Object $onDismissDetails;
    public final Object $sheetDragPeekSize;
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Only this branch passes $$changed unmodified and also forwards the int argument of
            // invoke.
            case 0:
                return MapViewKt.g((MapView) this.$content, (ViewpointPersistence) this.$elementDetailsStyle, (l_2) this.$onDismissDetails, (l_2) this.$dragHandle, (l_2) this.$sheetDragPeekSize, this.$$changed, (q2.p_2) obj, ((Integer) obj2).intValue());
            case 1:
                ((Integer) obj2).intValue();
                // Branches 1 to 5 set bit 0 of $$changed before passing it to c_2.E; for example,
                // 4 becomes 5 and 5 stays 5.
                v1_2.a((s1_2) this.$content, (o1_2) this.$elementDetailsStyle, this.$onDismissDetails, this.$dragHandle, (a1_2) this.$sheetDragPeekSize, (q2.p_2) obj, c_2.E(this.$$changed | 1));
                return c0_2.a;
            case 2:
                ((Integer) obj2).intValue();
                i1.g_2.c((String) this.$content, (i1.c_2) this.$elementDetailsStyle, (r_2) this.$onDismissDetails, (q_2) this.$dragHandle, (vh.a_2) this.$sheetDragPeekSize, (q2.p_2) obj, c_2.E(this.$$changed | 1));
                return c0_2.a;
            case 3:
                ((Integer) obj2).intValue();
                d_2.c((r_2) this.$content, (f_2) this.$elementDetailsStyle, (h_2) this.$onDismissDetails, (p0_2) this.$dragHandle, (y2.b_2) this.$sheetDragPeekSize, (q2.p_2) obj, c_2.E(this.$$changed | 1));
                return c0_2.a;
            case 4:
                ((Integer) obj2).intValue();
                a3_2.a((t_2) this.$content, (a4_2) this.$elementDetailsStyle, (f5_2) this.$onDismissDetails, (q6_2) this.$dragHandle, (y2.b_2) this.$sheetDragPeekSize, (q2.p_2) obj, c_2.E(this.$$changed | 1));
                return c0_2.a;
            case 5:
                ((Integer) obj2).intValue();
                he_2.a((wf.a_2) this.$content, (vf.l_2) this.$elementDetailsStyle, (l1.k_2) this.$onDismissDetails, (vh.r_2) this.$dragHandle, (r_2) this.$sheetDragPeekSize, (q2.p_2) obj, c_2.E(this.$$changed | 1));
                return c0_2.a;
            default:
                ((Integer) obj2).intValue();
                // This branch treats $content as a composable lambda and calls its a method. It
                // passes the next three slots cast to Boolean, Integer and Integer,
                // $sheetDragPeekSize uncast, the composer, and the computed flags.
                y2.b_2 composableLambda = (y2.b_2) this.$content;
                Boolean bool = (Boolean) this.$elementDetailsStyle;
                Integer num = (Integer) this.$onDismissDetails;
                Integer num2 = (Integer) this.$dragHandle;
                q2.p_2 composer = (q2.p_2) obj;
                int E = c_2.E(this.$$changed) | 1;
                composableLambda.a(bool, num, num2, this.$sheetDragPeekSize, composer, E);
                return c0_2.a;
        }
    }

    /**
     * The last int selects the branch and the int before it becomes $$changed. The five objects
     * fill the slots in parameter order.
     */
    public ComposableRestartLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.caseIndex = i2;
        this.$content = obj;
        this.$elementDetailsStyle = obj2;
        this.$onDismissDetails = obj3;
        this.$dragHandle = obj4;
        this.$sheetDragPeekSize = obj5;
        this.$$changed = i;
    }
}
