/*
 * Maps one argument to a result through one of thirty branches chosen by kind, with no state
 * captured besides kind. The branches cover functions of SemanticsPropertyReceiver,
 * SwipeToDismissBoxValue, SheetValue and AnimationScope values, selection helpers, share-target
 * keys, a settings transition, a media message entry formatter, two serializer lookups and two
 * plain value cases. value must have the type its case casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material.SecureTextFieldKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;
import cu.android.chatapp.ui.share.ShareTargetViewModel;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;

public final class SemanticsDispatchFunction1 implements Function1 {
    /**
     * 0 to 28 pick a numbered case. Any other value, for example 29, falls to default and calls
     * SwipeToDismissBoxState.b.
     */
    public final int kind;

    public SemanticsDispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Object result = null;
        int kind = this.kind;
        switch (kind) {
            default: {
                // The default branch and cases 26 to 28 all take a SwipeToDismissBoxValue and
                // differ only in the function called.
                result = SwipeToDismissBoxState.b((SwipeToDismissBoxValue)value);
                break;
            }
            case 28: {
                result = SwipeToDismissBoxKt.e((SwipeToDismissBoxValue)value);
                break;
            }
            case 27: {
                result = SwipeToDismissBoxKt.b((SwipeToDismissBoxValue)value);
                break;
            }
            case 26: {
                result = SwipeToDismissBoxKt.i((SwipeToDismissBoxValue)value);
                break;
            }
            case 25: {
                // Cases 23 to 25 all take an AnimationScope and pass it to a different
                // SuspendAnimationKt function.
                result = SuspendAnimationKt.b((AnimationScope)value);
                break;
            }
            case 24: {
                result = SuspendAnimationKt.i((AnimationScope)value);
                break;
            }
            case 23: {
                result = SuspendAnimationKt.f((AnimationScope)value);
                break;
            }
            case 22: {
                // Uses material3's SurfaceKt and is fully qualified because the imported
                // SurfaceKt, used by case 21, is the material one.
                result = androidx.compose.material3.SurfaceKt.e((SemanticsPropertyReceiver)value);
                break;
            }
            case 21: {
                result = SurfaceKt.b((SemanticsPropertyReceiver)value);
                break;
            }
            case 20: {
                result = SplitButtonDefaults.e((SemanticsPropertyReceiver)value);
                break;
            }
            case 19: {
                result = SplitButtonDefaults.g((SemanticsPropertyReceiver)value);
                break;
            }
            case 18: {
                result = SplitButtonDefaults.r((SemanticsPropertyReceiver)value);
                break;
            }
            case 17: {
                // The only case that takes a SnapshotIdSet.
                result = SnapshotKt.a((SnapshotIdSet)value);
                break;
            }
            case 16: {
                // Cases 14 to 16 take a SheetValue and reach SheetDefaultsKt.i, SheetState.a or
                // SheetState.c.
                result = SheetState.c((SheetValue)value);
                break;
            }
            case 15: {
                result = SheetState.a((SheetValue)value);
                break;
            }
            case 14: {
                result = SheetDefaultsKt.i((SheetValue)value);
                break;
            }
            case 13: {
                result = ShareTargetScreenKt.shareTargetContentType((ShareTargetViewModel.ShareTarget)value);
                break;
            }
            case 12: {
                // Cases 12 and 13 both take a ShareTargetViewModel.ShareTarget, passing it to
                // shareTargetKey and shareTargetContentType respectively.
                result = ShareTargetScreenKt.shareTargetKey((ShareTargetViewModel.ShareTarget)value);
                break;
            }
            case 11: {
                result = SettingsMenuScreenKt.settingsTransition((AnimatedContentTransitionScope)value);
                break;
            }
            case 10: {
                // Nullable serializer for the class, falling back to a polymorphic one for interfaces
                KClass kClass = (KClass)value;
                SerializerCache serializerCache = SerializersCacheKt.a;
                KSerializer serializer = SerializersKt.c(kClass);
                if (serializer == null && JvmClassMappingKt.a(kClass).isInterface()) {
                    serializer = new PolymorphicSerializer<>(kClass);
                }
                // Only a found or polymorphic serializer is passed to BuiltinSerializersKt.b. A
                // non-interface class with no serializer yields null directly.
                result = serializer != null ? BuiltinSerializersKt.b(serializer) : null;
                break;
            }
            case 9: {
                // Serializer for the class, falling back to a polymorphic one for interfaces
                KClass kClass = (KClass)value;
                SerializerCache serializerCache = SerializersCacheKt.a;
                KSerializer serializer = SerializersKt.c(kClass);
                if (serializer == null && JvmClassMappingKt.a(kClass).isInterface()) {
                    serializer = new PolymorphicSerializer<>(kClass);
                }
                // Unlike case 10, the serializer is returned as found, so a non-interface class
                // without one yields null.
                result = serializer;
                break;
            }
            case 8: {
                // Returns the argument unchanged, so null maps to null.
                result = value;
                break;
            }
            case 7: {
                // Boxed to a Boolean: null gives true and any other value gives false.
                result = value == null;
                break;
            }
            case 6: {
                result = SendMediaMessageUseCase.formatEntry((Map.Entry)value);
                break;
            }
            case 5: {
                // Casts to Long, so a value boxed as any other numeric type, such as Integer,
                // fails the cast.
                result = SelectionRegistrarImpl.c((Long)value);
                break;
            }
            case 4: {
                result = SelectionMagnifierKt.d((AnimationVector2D)value);
                break;
            }
            case 3: {
                result = SelectionMagnifierKt.b((Offset)value);
                break;
            }
            case 2: {
                // Cases 0 to 2 and 18 to 22 all receive a SemanticsPropertyReceiver.
                result = SelectableGroupKt.a((SemanticsPropertyReceiver)value);
                break;
            }
            case 1: {
                result = SegmentedButtonKt.q((SemanticsPropertyReceiver)value);
                break;
            }
            case 0: {
                result = SecureTextFieldKt.b((SemanticsPropertyReceiver)value);
            }
        }
        return result;
    }
}
