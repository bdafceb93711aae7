package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core combo box form input (the core library is not available): its kind and the values it was given, kept. */
public class CoreComboBoxFormInput extends CoreCodedValueFormInput {
    public CoreComboBoxFormInput(CoreArray codedValues, String noValueLabel, CoreFormInputNoValueOption noValueOption) {
        super(codedValues, noValueLabel, noValueOption);
    }

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.COMBOBOXFORMINPUT;
    }
}
