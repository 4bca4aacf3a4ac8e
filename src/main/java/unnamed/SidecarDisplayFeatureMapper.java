/*
 * Adapts SidecarAdapter.b into a stateless one-argument function over SidecarDisplayFeature
 * values.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarDisplayFeatureMapper implements Function1 {
   @Override
   public final Object invoke(final Object o) {
      return SidecarAdapter.b((SidecarDisplayFeature)o);
   }
}
