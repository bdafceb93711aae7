/*
 * Adapts twelve composable calls to the Function2 shape of composer plus changed mask, choosing
 * the target by kind. Four Object slots and an int flags hold the captured arguments; each
 * constructor places its arguments into slots in its own order, and the matching branch of invoke
 * casts them back, so a constructor's slot order and its branch must stay in step. Most branches
 * pass flags with its low bit set through updateChangedFlags as the changed mask. Branches 2, 7
 * and 9 instead pass a fixed mask and give flags as a trailing argument, and branch 1 passes the
 * incoming changed value on unaltered.
 */
package app.vehicle;

import androidx.compose.runtime.Composer;

import org.jetbrains.compose.resources.StringResource;
import app.content.ContentActions;
import app.event.EventListViewModel;
import app.event.EventScreenKt;
import app.invoice.ui.InvoiceScreens;
import app.login2.PwdField;
import app.scanner.BarcodeAnalyzer;
import app.scanner.CameraFacing;
import app.scanner.FlashState;
import app.ui5.Tasks;
import app.util.ScanScreensKt;

import androidx.compose.ui.Modifier;

import com.sytenix.mapping.view.SceneView;
import com.sytenix.toolkit.geoviewcompose.SceneViewKt;

import e5.d0_2;
import e5.v_2;

import app.provider.b0_2;
import app.provider.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.providers.a3_2;
import app.providers.f5_2;
import app.providers.p6;
import app.providers.q6_2;
import app.providers.t_2;

import app.functions.u0_2;

import androidx.compose.runtime.State;

import tw.gov.dordador.imc.newtaipay.model.VehicleType;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For most kinds the changed bits fed to updateChangedFlags; for kinds 2, 7 and 9 the trailing
     * argument after the fixed mask; for kind 1 an ordinary argument to SceneViewKt.e.
     */
    public final int flags;

    /**
     * Stores slots in parameter order with a caller-chosen kind, so that kind must name a branch
     * that reads first to fourth in this same order.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 6; branch 6 passes state, content, options and footer to u0_2.b in that order.
     */
    public ComposeLambda(d0_2 state, androidx.compose.runtime.internal.ComposableLambdaImpl content, p6 options, androidx.compose.runtime.internal.ComposableLambdaImpl footer, int flags) {
        this.kind = 6;
        this.first = state;
        this.second = content;
        this.third = options;
        this.fourth = footer;
        this.flags = flags;
    }

    /**
     * Fixes kind 9 and places the arguments so that branch 9 hands them to
     * ContentActions.ActionButton as state, modifier, description and onClick.
     */
    public ComposeLambda(State state, Modifier modifier, String contentDescription, Function0 onClick, int i, int flags) {
        this.kind = 9;
        this.second = state;
        this.fourth = modifier;
        this.first = contentDescription;
        this.third = onClick;
        this.flags = flags;
    }

    /**
     * Fixes kind 4; onClick goes to third because branch 4 passes third first to n2.d_2.b,
     * followed by modifier, style and content.
     */
    public ComposeLambda(Function0 onClick, Modifier modifier, v_2 style, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags) {
        this.kind = 4;
        this.third = onClick;
        this.first = modifier;
        this.second = style;
        this.fourth = content;
        this.flags = flags;
    }

    /**
     * Caller-chosen kind with the String in first and the Function0 in third; kinds 2 and 7 both
     * read second before first and take third as the click handler.
     */
    public ComposeLambda(Object second, String first, Object fourth, Function0 third, int i, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 8; the callbacks land in third, fourth and second so that branch 8 passes
     * primary, secondary and tertiary to EventScreen in parameter order.
     */
    public ComposeLambda(EventListViewModel eventListViewModel, Function0 primary, Function0 secondary, Function0 tertiary, int flags) {
        this.kind = 8;
        this.first = eventListViewModel;
        this.third = primary;
        this.fourth = secondary;
        this.second = tertiary;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // The incoming changed value is only unboxed, which throws on null; the mask
                    // is rebuilt from the captured flags with its low bit set before
                    // updateChangedFlags.
                    int $changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    VehicleComposablesKt.vehicleCard((String) first, (VehicleType) second, (Function0) third, (Function0) fourth, $composer, $changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer = (Composer) composerArg;
                    int intValue = (Integer) changed;
                    // Here the incoming changed Integer is passed straight through, flags travels
                    // as an ordinary argument, and SceneViewKt.e's return value becomes the result
                    // of invoke.
                    return SceneViewKt.e((SceneView) first, (Function1) second, (Function1) third, (Function1) fourth, this.flags, $composer, intValue);
                }
            case 2:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // A fixed mask of 1 goes in the changed position and flags follows as the last
                    // argument; the PwdField comes from second and the text from first.
                    Tasks.ValidatedTextField((PwdField) second, (String) first, (String) fourth, (Function0) third, $composer, runtime.ComposeEffects.updateChangedFlags(1), this.flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    g1_2.b((Modifier) first, (b0_2) second, (Function1) third, (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    n2.d_2.b((Function0) third, (Modifier) first, (v_2) second, (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    a3_2.b((t_2) first, (f5_2) second, (q6_2) third, (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    u0_2.b((d0_2) first, (androidx.compose.runtime.internal.ComposableLambdaImpl) second, (p6) third, (androidx.compose.runtime.internal.ComposableLambdaImpl) fourth, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // Same slot layout as branch 2, except that fourth is read as a Boolean.
                    InvoiceScreens.InvoiceDetailRow((StringResource) second, (String) first, (Boolean) fourth, (Function0) third, $composer, runtime.ComposeEffects.updateChangedFlags(1), this.flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    EventScreenKt.EventScreen((EventListViewModel) first, (Function0) third, (Function0) fourth, (Function0) second, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // Uses a fixed mask of 7 rather than 1, with flags as the trailing argument.
                    ContentActions.ActionButton((State) second, (Modifier) fourth, (String) first, (Function0) third, $composer, runtime.ComposeEffects.updateChangedFlags(7), this.flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).intValue();
                    // The low bit is OR-ed in after updateChangedFlags rather than before, and
                    // first is itself the composable lambda, called with the other three slots as
                    // its arguments.
                    int $changed = runtime.ComposeEffects.updateChangedFlags(this.flags) | 1;
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl) first).b(second, third, fourth, $composer, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changed).getClass();
                    // Every kind outside 0 to 10, negatives included, renders the scanner camera
                    // view.
                    ScanScreensKt.ScanCameraView((Modifier) first, (BarcodeAnalyzer) second, (CameraFacing) third, (FlashState) fourth, $composer, runtime.ComposeEffects.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
