/*
 * Supplies parts of a PluginGeneratedSerialDescriptor. By kind, it returns the child serializers
 * of the descriptor's GeneratedSerializer, a value built from that serializer's type-parameter
 * descriptors, or a value built from the descriptor and the array held in j.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DescriptorLambda implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorLambda(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int n) {
        this.kind = n;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Listed first, but it matches only kinds other than 0 and 1. The value of j must be a
            // SerialDescriptor array or the cast throws.
            default: {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                return PluginGeneratedSerialDescriptorKt.a(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue());
            }
            case 1: {
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                KSerializer[] arrkSerializer;
                ArrayList arrayList;
                // With no serializer or no type-parameter array, null is passed on, while an empty
                // array gives an empty list, so the two reach Platform_commonKt.b as distinct
                // cases. Two type-parameter serializers yield a two-element list of their
                // descriptors in the same order.
                if (generatedSerializer != null && (arrkSerializer = generatedSerializer.typeParametersSerializers()) != null) {
                    arrayList = new ArrayList(arrkSerializer.length);
                    for (KSerializer kSerializer : arrkSerializer) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                } else {
                    arrayList = null;
                }
                return Platform_commonKt.b(arrayList);
            }
            // Kind 0 has an empty block and falls out of the switch to the code below. That code
            // returns the child serializers, or PluginHelperInterfacesKt.a when there is no
            // serializer or it returns null.
            case 0: {
            }
        }
        GeneratedSerializer generatedSerializer = this.descriptor.b;
        KSerializer[] arrkSerializer = generatedSerializer != null ? generatedSerializer.childSerializers() : null;
        return arrkSerializer != null ? arrkSerializer : PluginHelperInterfacesKt.a;
    }
}
