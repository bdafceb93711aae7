/*
 * Resume frame for SyncService.onCommand. bookmarkId, repository, result and labelState carry the
 * suspended call's values and progress, and each resumption re-enters onCommand with this frame.
 */
package app.bookmark2;

import app.dialogs.DialogQueue;
import app.flow.SyncService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookmarkSyncContinuation extends ContinuationImpl {
    public String bookmarkId;
    public Object result;
    public int labelState;
    public DialogQueue repository;
    public final SyncService service;

    public BookmarkSyncContinuation(SyncService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend call
        this.labelState |= Integer.MIN_VALUE;
        // The first argument is passed as null; only the frame is handed back on re-entry.
        return this.service.onCommand(null, this);
    }
}
