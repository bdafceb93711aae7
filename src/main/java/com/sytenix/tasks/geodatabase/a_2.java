/*
 * Adapts many static converter calls to the Kotlin Function1 interface, so one class can stand in
 * for any of them wherever a one-argument function is expected. The constructor fixes the case
 * number. Each later invoke call casts its argument and forwards it to the converter chosen by
 * that number, then returns the converter's result unchanged. Cases 22 to 24 expect a Boolean
 * argument and every other case expects a CoreElement, so a wrong argument type fails with
 * ClassCastException at the cast.
 */
package com.sytenix.tasks.geodatabase;

import com.sytenix.internal.jni.CoreElement;
import com.sytenix.tasks.geoprocessing.GeoprocessingTask;
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingDataFile;
import com.sytenix.tasks.networkanalysis.ClosestFacilityTask;
import com.sytenix.tasks.networkanalysis.RouteTask;
import com.sytenix.tasks.networkanalysis.ServiceAreaTask;
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncTask;
import com.sytenix.tasks.offlinemaptask.OfflineMapTask;
import com.sytenix.tasks.tilecache.ExportTileCacheTask;
import com.sytenix.toolkit.authentication.ServerTrustAuthenticatorKt;
import com.sytenix.utilitynetworks.UtilityNetwork;

import kotlin.jvm.functions.Function1;

// Merged converter lambdas; c selects which one runs.
public final class a_2 implements Function1 {
   /**
    * Set once in the constructor and never changed, so one instance always forwards to the same
    * converter; the class holds no other state.
    */
   public final int c;

   public a_2(int c) {
      this.c = c;
   }

   @Override
   public final Object invoke(Object p0) {
      // Cases 0 to 28 each name one converter, and any other value, such as 29, 100 or -1, falls
      // to the default branch and calls UtilityNetwork.e.
      switch (this.c) {
         case 0:
            return ((GeodatabaseSyncTask.Companion) null).b((CoreElement)p0);
         case 1:
            return GeoprocessingTask.a((CoreElement)p0);
         case 2:
            return GeoprocessingDataFile.a((CoreElement)p0);
         case 3:
            return ClosestFacilityTask.a((CoreElement)p0);
         case 4:
            return ClosestFacilityTask.b((CoreElement)p0);
         case 5:
            return RouteTask.c((CoreElement)p0);
         case 6:
            return RouteTask.e((CoreElement)p0);
         case 7:
            return RouteTask.b((CoreElement)p0);
         case 8:
            return RouteTask.d((CoreElement)p0);
         case 9:
            return RouteTask.a((CoreElement)p0);
         case 10:
            return ((RouteTask.Companion) null).b((CoreElement)p0);
         case 11:
            return ((RouteTask.Companion) null).a((CoreElement)p0);
         case 12:
            return ServiceAreaTask.b((CoreElement)p0);
         case 13:
            return ServiceAreaTask.a((CoreElement)p0);
         case 14:
            return OfflineMapSyncTask.a((CoreElement)p0);
         case 15:
            return OfflineMapSyncTask.b((CoreElement)p0);
         case 16:
            return OfflineMapTask.f((CoreElement)p0);
         case 17:
            return OfflineMapTask.d((CoreElement)p0);
         case 18:
            return OfflineMapTask.c((CoreElement)p0);
         case 19:
            return OfflineMapTask.b((CoreElement)p0);
         case 20:
            return OfflineMapTask.a((CoreElement)p0);
         case 21:
            return ExportTileCacheTask.a((CoreElement)p0);
         case 22:
            // Cases 22 to 24 take a Boolean rather than a CoreElement, so callers must choose
            // these numbers only for functions that are fed Boolean values; a null Boolean passes
            // the cast as is.
            return ServerTrustAuthenticatorKt.b((Boolean)p0);
         case 23:
            return ServerTrustAuthenticatorKt.f((Boolean)p0);
         case 24:
            return ServerTrustAuthenticatorKt.m((Boolean)p0);
         case 25:
            return UtilityNetwork.f((CoreElement)p0);
         case 26:
            return UtilityNetwork.g((CoreElement)p0);
         case 27:
            return UtilityNetwork.c((CoreElement)p0);
         case 28:
            return UtilityNetwork.b((CoreElement)p0);
         default:
            return UtilityNetwork.e((CoreElement)p0);
      }
   }
}
