/*
 * Packs two stored values and an integer selector into one single-argument function object. Each
 * kind from 0 to 28 names a fixed static target. invoke casts the stored receiver, the stored
 * argument and the incoming p1 to the types that target takes, and returns whatever the target
 * returns. Any kind outside that range, negative ones included, falls through to the
 * VoiceRecordingBarKt.recordingBarLayer call. Construction checks nothing, so a mismatch between
 * kind and the stored values only shows up as a cast failure when the function is invoked.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.material.SwipeableState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl

import cu.android.chatapp.data.local.dao.TransferDao_Impl
import cu.android.chatapp.data.local.dao.UserDao_Impl
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.ui.components.VoiceRecordingBarKt
import cu.android.chatapp.ui.share.ShareTargetScreenKt
import cu.android.chatapp.ui.share.ShareTargetViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * receiver and argument are stored untyped and read per branch, so their meaning depends entirely
 * on kind; neither can be changed after construction.
 */
class DispatchFunction1 (
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Shortcut for kind 16. The Function0 is stored as receiver and the Function1 as argument, so
     * DispatchFunction1(f1, f0) ends up calling ToggleFloatingActionButtonDefaults.g(f1, f0,
     * scope), in the same order the constructor was given.
     */
    constructor(argument: Function1<*, *>, receiver: Function0<*>) : this(16, receiver, argument)

    /**
     * Every branch casts to non-null types, so a null receiver, argument or p1 throws there; the
     * exceptions are branch 8, which passes p1 uncast, and branch 23, which passes receiver
     * uncast. Generic casts such as List<UserEntity> check only the raw class, so a wrong element
     * type fails later, inside the callee.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> SelectionManager.b(
                    receiver as SelectionManager,
                    argument as Function1<*, *>,
                    p1 as Selection
                )

            1 -> SelectionManagerKt.b(
                    receiver as SelectionManager,
                    argument as ContextMenuState,
                    p1 as ContextMenuScope
                )

            2 -> SelectionManager_androidKt.h(
                    receiver as SelectionManager,
                    argument as Context,
                    p1 as TextContextMenuBuilderScope
                )

            // The KSerializer<Any> cast is unchecked, so the serializer's real type parameter is
            // not verified here and a mismatch surfaces inside the call; the Bundle cast is
            // checked.
            3 -> @Suppress("UNCHECKED_CAST")
                SerializableSaverKt.a(
                    receiver as KSerializer<Any>,
                    argument as SavedStateConfiguration,
                    p1 as Bundle
                )

            4 -> @Suppress("UNCHECKED_CAST")
                ShareTargetScreenKt.targetListContent(
                    receiver as State<Boolean>,
                    argument as ShareTargetViewModel,
                    p1 as LazyListScope
                )

            // p1 arrives boxed, so it must be a java.lang.Integer; any other boxed number, such as
            // a Long, fails the cast rather than being converted.
            5 -> `SnapshotStateList$Companion$CREATOR$1`.a(
                    receiver as Parcel,
                    argument as ClassLoader,
                    p1 as Int
                )

            6 -> @Suppress("UNCHECKED_CAST")
                StyleOuterNode.a(
                    receiver as Ref.ObjectRef<Any>,
                    argument as StyleOuterNode,
                    p1 as TraversableNode
                )

            7 -> SuspendAnimationKt.c(
                    receiver as Function2<*, *, *>,
                    argument as TwoWayConverter<*, *>,
                    p1 as AnimationScope<*, *>
                )

            // This is the only branch where p1 is passed without a cast, so any value, null
            // included, reaches the callee unchanged.
            8 -> SwipeableState.Companion.b(
                receiver as AnimationSpec<*>,
                argument as Function1<*, *>,
                p1
            )

            // Same shape as branches 18, 27 and 28: a DAO instance as receiver, the row data as
            // argument, and the SQLiteConnection supplied at call time as p1.
            9 -> SystemIdInfoDao_Impl.e(
                    receiver as SystemIdInfoDao_Impl,
                    argument as SystemIdInfo,
                    p1 as SQLiteConnection
                )

            // Branches 10 and 11 both pair a ColorProducer with a draw-time scope. Branch 10 takes
            // an Outline and a DrawScope, and branch 11 takes a Shape and a CacheDrawScope, so the
            // stored receiver type must match the kind chosen.
            10 -> TextFieldImplKt.o(
                    receiver as Outline,
                    argument as ColorProducer,
                    p1 as DrawScope
                )

            11 -> TextFieldImplKt.y(
                    receiver as Shape,
                    argument as ColorProducer,
                    p1 as CacheDrawScope
                )

            12 -> TextFieldPressGestureFilterKt.a(
                    receiver as MutableState<*>,
                    argument as MutableInteractionSource,
                    p1 as DisposableEffectScope
                )

            13 -> TextLinkScope.d(
                    receiver as TextLinkScope,
                    argument as AnnotatedString.Range<*>,
                    p1 as GraphicsLayerScope
                )

            14 -> TimePickerKt.W(
                    receiver as Function0<*>,
                    argument as State<*>,
                    p1 as SemanticsPropertyReceiver
                )

            15 -> TimePickerKt.X(
                    receiver as AnalogTimePickerState,
                    argument as TimePickerColors,
                    p1 as ContentDrawScope
                )

            // This is the only branch that reads argument before receiver, which lines up with the
            // field order set by the secondary constructor.
            16 -> ToggleFloatingActionButtonDefaults.g(
                    argument as Function1<*, *>,
                    receiver as Function0<*>,
                    p1 as CacheDrawScope
                )

            17 -> TooltipScopeImpl.a(
                    receiver as Function2<*, *, *>,
                    argument as TooltipScopeImpl,
                    p1 as CacheDrawScope
                )

            18 -> TransferDao_Impl.writeTransfer(
                    receiver as TransferDao_Impl,
                    argument as TransferEntity,
                    p1 as SQLiteConnection
                )

            // Branches 19 to 24 all target transition code; 19 to 22 and 24 need a
            // DisposableEffectScope as p1, while 23 takes a Function0 instead.
            19 -> Transition.b(
                    receiver as CoroutineScope,
                    argument as Transition<*>,
                    p1 as DisposableEffectScope
                )

            20 -> @Suppress("UNCHECKED_CAST")
                TransitionKt.c(
                    receiver as SeekableTransitionState<Any>,
                    argument as CoroutineScope,
                    p1 as DisposableEffectScope
                )

            21 -> @Suppress("UNCHECKED_CAST")
                TransitionKt.f(
                    receiver as Transition<Any>,
                    argument as Transition<*>,
                    p1 as DisposableEffectScope
                )

            22 -> @Suppress("UNCHECKED_CAST")
                TransitionKt.i(
                    receiver as Transition<Any>,
                    argument as Transition<Any>.DeferredAnimation<*, *>,
                    p1 as DisposableEffectScope
                )

            // receiver is passed uncast, so its type and nullness are left to TransitionKt.b.
            23 -> TransitionKt.b(
                    receiver,
                    argument as CoroutineScope,
                    p1 as Function0<*>
                )

            24 -> @Suppress("UNCHECKED_CAST")
                TransitionKt.h(
                    receiver as Transition<Any>,
                    argument as Transition<Any>.TransitionAnimationState<*, *>,
                    p1 as DisposableEffectScope
                )

            25 -> TypefaceRequestCache.a(
                    receiver as TypefaceRequestCache,
                    argument as TypefaceRequest,
                    p1 as TypefaceResult
                )

            // p1 must be a boxed java.lang.Long; an Int value such as 16 fails the cast even
            // though it would fit.
            26 -> UpdatableAnimationState.a(
                receiver as UpdatableAnimationState,
                argument as Function1<*, *>,
                p1 as Long
            )

            // writeUser and writeUsers share the receiver type. Kind 27 needs a single UserEntity
            // and kind 28 needs a List, and picking the wrong kind for the stored argument throws
            // at the cast.
            27 -> UserDao_Impl.writeUser(
                    receiver as UserDao_Impl,
                    argument as UserEntity,
                    p1 as SQLiteConnection
                )

            28 -> @Suppress("UNCHECKED_CAST")
                UserDao_Impl.writeUsers(
                    receiver as UserDao_Impl,
                    argument as List<UserEntity>,
                    p1 as SQLiteConnection
                )

            else -> VoiceRecordingBarKt.recordingBarLayer(
                    receiver as State<*>,
                    argument as MutableIntState,
                    p1 as GraphicsLayerScope
                )
        }
}
