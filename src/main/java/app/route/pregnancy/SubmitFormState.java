/*
 * View model holding a Compose boolean state, initially false. SubmitPregnancyForm sets it after
 * posting.
 */
package app.route.pregnancy;

import app.push3.PushViewModel;

import runtime.ComposeEffects;

import androidx.compose.runtime.MutableState;

public final class SubmitFormState extends PushViewModel {
    public final MutableState isSubmitted;

    public SubmitFormState() {
        super(null, 1, null);
        this.isSubmitted = ComposeEffects.mutableStateOf(Boolean.FALSE);
    }
}
