/*
 * A Task that drives an ObjectElementLambda in one of two modes set by its constructor. Mode 0 is
 * named from the owner's name plus " writer" and writes one frame per run; mode 1 takes a name
 * from the caller and cancels the owner. Both constructors pass true to Task.
 */
package app.zip;

import app.compose.ComposeNodeRestorer;

import app.base2.Task;

import java.io.IOException;

public final class ProcessWriter extends Task {
    public final int mode;
    public final ObjectElementLambda owner;

    public ProcessWriter(ObjectElementLambda objectElementLambda) {
        super(ComposeNodeRestorer.join(new StringBuilder(), objectElementLambda.name, " writer"), true);
        this.mode = 0;
        this.owner = objectElementLambda;
    }

    public ProcessWriter(String str, ObjectElementLambda objectElementLambda) {
        super(str, true);
        this.mode = 1;
        this.owner = objectElementLambda;
    }

    @Override // app.base2.Task
    public final long runOnce() {
        // Mode 0 returns 0 only when writeNextFrame returns true; a false result or an IOException
        // gives -1, and the exception is first handed to the owner's fail with null.
        switch (this.mode) {
            case 0:
                ObjectElementLambda objectElementLambda = this.owner;
                try {
                    if (objectElementLambda.writeNextFrame()) {
                        return 0L;
                    }
                } catch (IOException e) {
                    objectElementLambda.fail(e, null);
                }
                return -1L;
            default:
                // Mode 1 cancels the owner and always returns -1, the same value mode 0 gives when
                // it stops.
                this.owner.cancel();
                return -1L;
        }
    }
}
