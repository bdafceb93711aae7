package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core form inputs that pick from coded values (the core library is not available): the values they were given, kept. */
public abstract class CoreCodedValueFormInput extends CoreFormInput {
    private final CoreArray mCodedValues;
    private final String mNoValueLabel;
    private final CoreFormInputNoValueOption mNoValueOption;

    protected CoreCodedValueFormInput(CoreArray codedValues, String noValueLabel, CoreFormInputNoValueOption noValueOption) {
        this.mCodedValues = codedValues;
        this.mNoValueLabel = noValueLabel;
        this.mNoValueOption = noValueOption;
    }

    public CoreArray getCodedValues() {
        return mCodedValues;
    }

    public String getNoValueLabel() {
        return mNoValueLabel;
    }

    public CoreFormInputNoValueOption getNoValueOption() {
        return mNoValueOption;
    }
}
