/*
 * Holds the paused state of SubscriberCollector.collect. Two maps, an iterator, a SubscriberType
 * and an si.c_2 slot sit beside resultValue and resumeFlags, and a resume re-enters collect with
 * this object.
 */
package app.coroutine;

import java.util.Iterator;
import java.util.Map;

// 保存掛起狀態的 continuation，恢復時重新呼叫 owner。
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final SubscriberCollector owner;
  public Map tempMapA;
  public Iterator iterator;
  public Object pendingValue;
  public Map pageMap;
  public int resumeFlags;
  public SubscriberType pageSource;
  public si.c_2 sourceSignal;
  public Object resultValue;

  public FetchContinuation(SubscriberCollector p1, kotlin.coroutines.jvm.internal.ContinuationImpl p2) {
    super(p2);
    this.owner = p1;
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    // p0 is the Kotlin Result handed to invokeSuspend, which on the JVM can wrap a failure instead
    // of a value.
    this.resultValue = p0;
    this.resumeFlags |= Integer.MIN_VALUE;
    return this.owner.collect(this);
  }
}
