/*
 * Adapts SidecarAdapter.c into a Function1, so a SidecarDisplayFeature can be mapped through it as
 * a function value.
 */
package unnamed;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class SidecarFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SidecarAdapter.c((SidecarDisplayFeature) obj);
    }
}
