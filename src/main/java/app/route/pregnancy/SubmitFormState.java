package app.route.pregnancy;

import app.push3.PushViewModel;

import app.runtime.ComposeEffects;

import app.runtime.MutableState;

public final class SubmitFormState extends PushViewModel {
    /**
     * Starts false and becomes true once the form has been posted.
     */
    public final MutableState isSubmitted;

    public SubmitFormState() {
        super(null, 1, null);
        this.isSubmitted = ComposeEffects.mutableStateOf(Boolean.FALSE);
    }
}
