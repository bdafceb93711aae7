/*
 * Layout node that measures a text field through a shared TextFieldState. The constructor attaches
 * a style delegate and publishes NonMeasureInputs. Each c(...) call publishes fresh MeasureInputs,
 * computes the layout from both inputs, measures the child at the text size and stores the first
 * line's height for single-line fields (zero otherwise). It also reports two rounded alignment
 * values. j(...) records the latest coordinates in the state holder. c throws when
 * nonMeasureInputs is still null.
 */
package app.dispatch2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextFieldMeasureNode extends c4.m_2 implements c4.z_2, c4.q_2, c4.k_2 {
    public TextFieldStateHolder state;
    public final t1.c_2 textStyleCache;
    public boolean singleLine;
    public Map measureValues;

    public TextFieldMeasureNode(TextFieldStateHolder state, AutofillTarget textFieldState, n4.o0_2 textStyle, boolean singleLine, w1.z0_2 keyboardOptions) {
        this.state = state;
        this.singleLine = singleLine;
        // The delegate is built from the holder's styleSource, attached as a child node through
        // b1, and kept in a field.
        t1.c_2 delegate = new t1.c_2(this.state.styleSource);
        b1(delegate);
        this.textStyleCache = delegate;
        TextFieldStateHolder holder = this.state;
        holder.getClass();
        boolean isSingleLine = this.singleLine;
        TextFieldState fieldState = holder.fieldState;
        fieldState.getClass();
        // softWrap is always the opposite of singleLine, so single-line fields never wrap.
        fieldState.nonMeasureInputs.setValue(new NonMeasureInputs(textFieldState, textStyle, isSingleLine, !isSingleLine, keyboardOptions.c == 4));
    }

    @Override
    public final a4.z0_2 c(a4.a1_2 measureScope, a4.x0_2 measurable, long constraints) {
        TextFieldStateHolder textFieldStateHolder = this.state;
        a5.m_2 layoutDirection = measureScope.getLayoutDirection();
        r4.e_2 fontFamilyResolver = (r4.e_2) c4.p_2.i(this, d4.y1_2.k);
        TextFieldState textFieldState = textFieldStateHolder.fieldState;
        textFieldState.getClass();
        MeasureInputs measureInputs = new MeasureInputs(measureScope, layoutDirection, fontFamilyResolver, constraints);
        // MeasureInputs must be stored before computeLayout runs, because the layout pairs them
        // with the non-measure inputs.
        textFieldState.measureInputs.setValue(measureInputs);
        NonMeasureInputs value = (NonMeasureInputs) textFieldState.nonMeasureInputs.getValue();
        if (value != null) {
            n4.k0_2 layoutResult = textFieldState.computeLayout(value, measureInputs);
            long size = layoutResult.c;
            // The size packs width in the high 32 bits and height in the low 32: for (120L << 32)
            // | 40 this gives width 120 and height 40.
            int width = (int) (size >> 32);
            int height = (int) (size & 4294967295L);
            // Width and height are each passed twice, so the child is measured against the exact
            // text layout size.
            a4.l1_2 placeable = measurable.p(dc.b_2.b(width, width, height, height));
            TextFieldStateHolder textFieldStateHolder2 = this.state;
            float f = 0;
            if (this.singleLine) {
                f = measureScope.V(w1.v0_2.n(layoutResult.b.b(0)));
            }
            textFieldStateHolder2.singleLineHeight.setValue(new a5.f_2(f));
            Map map = this.measureValues;
            Map linkedHashMap = map;
            // The map is created with capacity 2 on the first pass and reused on later passes.
            if (map == null) {
                linkedHashMap = new LinkedHashMap(2);
            }
            // Math.round turns the float into the nearest int, rounding halves up: 12.5 becomes
            // 13.
            linkedHashMap.put(a4.d_2.a, Math.round(layoutResult.d));
            linkedHashMap.put(a4.d_2.b, Math.round(layoutResult.e));
            this.measureValues = linkedHashMap;
            return measureScope.O0(width, height, linkedHashMap, new f9.m_2(placeable, 1));
        } else {
            // Reached when the constructor's NonMeasureInputs are missing. The message is reported
            // and then the exception is thrown.
            m1.a_2.d("Called layoutWithNewMeasureInputs before updateNonMeasureInputs");
            throw new b6.h_2();
        }
    }

    @Override
    public final void j(c4.j1_2 coordinates) {
        this.state.coordinates.setValue(coordinates);
    }
}
