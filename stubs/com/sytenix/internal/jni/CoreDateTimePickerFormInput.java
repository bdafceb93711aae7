package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core date time picker form input (the core library is not available): its kind. */
public class CoreDateTimePickerFormInput extends CoreFormInput {

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.DATETIMEPICKERFORMINPUT;
    }
}
