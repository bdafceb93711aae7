package com.sytenix.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's native core dash geometric effect (the core library is not
 * available): keeps its dash template; two effects with equal templates are equal.
 */
public class CoreDashGeometricEffect extends CoreGeometricEffect {
    private final CoreVector mDashTemplate;

    public CoreDashGeometricEffect(CoreVector dashTemplate) {
        super(CoreGeometricEffectType.DASHGEOMETRICEFFECT);
        this.mDashTemplate = dashTemplate;
    }

    public CoreVector getDashTemplate() {
        return mDashTemplate;
    }

    public CoreGeometricEffect clone() {
        CoreVector template = new CoreVector(mDashTemplate.getValueType());
        for (long i = 0; i < mDashTemplate.getSize(); i++) {
            template.add(mDashTemplate.at(i));
        }
        return new CoreDashGeometricEffect(template);
    }

    private List<CoreElement> values() {
        List<CoreElement> values = new ArrayList<>();
        for (long i = 0; i < mDashTemplate.getSize(); i++) {
            values.add(mDashTemplate.at(i));
        }
        return values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreDashGeometricEffect && values().equals(((CoreDashGeometricEffect) other).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
