/*
 * Outgoing content that writes its body by running the stored FlowStepContinuation against the
 * target channel. It reports the given content type and gives neither a status nor a length.
 */
package body;

import app.animation.FlowStepContinuation;
import app.format.ContentType;
import app.format.StatusCode;
import io.ktor.utils.io.i0_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContentBody extends OutgoingContent {
    public final FlowStepContinuation body;
    public final ContentType contentType;

    public ContentBody(FlowStepContinuation body, ContentType contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public ContentType getContentType() {
        return contentType;
    }

    @Override
    public StatusCode getStatus() {
        return null;
    }

    @Override
    public Long getContentLength() {
        return null;
    }

    public Object writeTo(i0_2 channel, SuspendLambda context) {
        // If the body suspends, COROUTINE_SUSPENDED is handed back to the caller; any other result
        // is replaced by Unit.
        Object invoke = body.invoke(channel, context);
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
