/*
 * Adapts a MediatorLiveData to a one-argument Kotlin function that stores each received value and
 * returns Unit. The constructor chosen fixes kind: one stores values as received, the other first
 * converts a Long through PreferenceUtils.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.work.impl.utils.PreferenceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataSetter implements Function1 {
   public final int kind;
   public final MediatorLiveData liveData;

   public LiveDataSetter(MediatorLiveData liveData) {
      this.kind = 0;
      this.liveData = liveData;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch (this.kind) {
         case 0:
            this.liveData.setValue(receiver);
            return Unit.INSTANCE;
         default:
            // Expects a Long receiver; any other type throws ClassCastException before the
            // LiveData is touched.
            this.liveData.setValue(PreferenceUtils.a((Long)receiver));
            return Unit.INSTANCE;
      }
   }

   // the marker argument only selects the variant that maps the value through PreferenceUtils
   public LiveDataSetter(MediatorLiveData liveData, LongPreferenceMarker marker) {
      this.kind = 1;
      this.liveData = liveData;
   }
}
