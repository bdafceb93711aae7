package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core radio buttons form input (the core library is not available): its kind and the values it was given, kept. */
public class CoreRadioButtonsFormInput extends CoreCodedValueFormInput {
    public CoreRadioButtonsFormInput(CoreArray codedValues, String noValueLabel, CoreFormInputNoValueOption noValueOption) {
        super(codedValues, noValueLabel, noValueOption);
    }

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.RADIOBUTTONSFORMINPUT;
    }
}
