/*
 * Holds the screen state for a forgotten-password flow as Compose mutable states, plus a channel
 * for one-off events that is exposed as a flow. Text fields start empty, the send method starts as
 * SMS, both boolean flags start false and the two data holders start null.
 */
package forgetpassword;

import app.push3.PushViewModel;
import app.util.ChannelFactory;
import channels.EventChannel;
import flow.ChannelFlows;
import flow.EventFlow;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import tw.gov.dordador.imc.newtaipay.model.CheckMemberData;
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType;

public final class ForgetViewModel extends PushViewModel {
    public final MutableState account = ComposeEffects.mutableStateOf("");
    public final MutableState sendType = ComposeEffects.mutableStateOf(ForgetSendType.SMS);
    public final MutableState email = ComposeEffects.mutableStateOf("");
    public final MutableState password = ComposeEffects.mutableStateOf("");
    public final MutableState code = ComposeEffects.mutableStateOf("");
    public final MutableState isPending;
    public final MutableState isVerified;
    public final MutableState memberData;
    public final MutableState verifyData;
    public final EventChannel eventChannel;
    public final EventFlow eventFlow;

    public ForgetViewModel() {
        super(null, 1, null);
        Boolean value = Boolean.FALSE;
        this.isPending = ComposeEffects.mutableStateOf(value);
        this.isVerified = ComposeEffects.mutableStateOf(value);
        this.memberData = ComposeEffects.mutableStateOf(null);
        this.verifyData = ComposeEffects.mutableStateOf(null);
        // eventFlow is built from eventChannel, so the channel must be assigned first.
        this.eventChannel = ChannelFactory.create(0, 7, null);
        this.eventFlow = ChannelFlows.asFlow(this.eventChannel);
    }

    /**
     * Casts the current memberData value; it returns null until something stores member data.
     */
    public final CheckMemberData getCheckMemberData() {
        return (CheckMemberData) this.memberData.getValue();
    }
}
