/*
 * Holds the suspended state of VelmeZaManager.evaluateExpressions between resumptions. label
 * records the point to resume from, and result holds the value it resumes with.
 */
package velmeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** @see VelmeZaManager#evaluateExpressions(Continuation) */
@DebugMetadata(
    c = "com.esri.fieldmaps.editing.velmeza.VelmeZaManager",
    f = "VelmeZaManager.kt",
    l = {294, 297},
    m = "evaluateExpressions")
public final class EvaluateExpressionsContinuation extends ContinuationImpl {
  public final VelmeZaManager manager;
  public Object result;
  public int label;

  public EvaluateExpressionsContinuation(
      VelmeZaManager manager, Continuation<? super EvaluateExpressionsContinuation> completion) {
    super((Continuation) completion);
    this.manager = manager;
  }

  @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit of label, then re-enters evaluateExpressions with this continuation so
    // that the call resumes from the stored state.
    this.label |= Integer.MIN_VALUE;
    return this.manager.evaluateExpressions(this);
  }
}
