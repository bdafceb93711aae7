package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core switch form input (the core library is not available): its kind. */
public class CoreSwitchFormInput extends CoreFormInput {

    @Override
    public CoreFormInputType getObjectType() {
        return CoreFormInputType.SWITCHFORMINPUT;
    }
}
