/*
 * Stateless adapter that casts its argument to SidecarDisplayFeature and returns the result of
 * SidecarAdapter.a for it.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureAdapter implements Function1 {
   @Override
   public final Object invoke(Object feature) {
      return SidecarAdapter.a((SidecarDisplayFeature)feature);
   }
}
