/*
 * Keeps one saved object for a suspended search. Unlike the others here, it resumes through a
 * static search method, handing over the owner explicitly along with a null middle argument and
 * itself.
 */
package app.coroutines5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Object saved;
   public final PointShopSearchCompanion owner;

   public SearchContinuation(PointShopSearchCompanion owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PointShopSearchCompanion.search(this.owner, null, this);
   }
}
