/*
 * Turns many no-argument lambda bodies into one Function0 class. The constructor captures a case
 * number and two values, and invoke casts the captures to the chosen branch's types, forwards them
 * to a helper and returns its result. Most branches only forward. Case 17 instead builds, inline,
 * a lookup from each alternative JSON name declared on a serial descriptor's elements to that
 * element's index, and case 22 detaches a lifecycle observer. The three constructor values are the
 * only state, and a caseId paired with captures of other types fails with ClassCastException only
 * when invoke runs.
 */
package unnamed

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import coil.decode.ImageDecoderDecoder

import cu.android.chatapp.domain.model.GlobalSearchFilter
import cu.android.chatapp.domain.model.MessageHit
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt
import cu.android.chatapp.ui.conversation.GroupInviteCardKt
import cu.android.chatapp.ui.conversation.MessageContextAction
import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt
import cu.android.chatapp.ui.screens.agenda.MonthGridKt
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenState
import cu.android.chatapp.util.GroupInviteLink

import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.JsonNamesMapKt

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/**
 * Zero-argument callback that runs one of several lambda bodies, chosen by [caseId].
 */
class DispatchingSupplier2(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any caseId outside 0..28, negatives included, runs the material3 NavigationDrawerKt else
        // branch.
        return when (caseId) {
            0 -> DefaultTextContextMenuDropdownProvider_androidKt.e(
                first as TextContextMenuDataProvider,
                second as Function0<*>
            )
            1 -> DialogHostKt.d(first as DialogNavigator, second as NavBackStackEntry)
            // Cases 2 and 3 pass a material DrawerState or BottomDrawerState together with the
            // CoroutineScope captured at creation.
            2 -> DrawerKt.q(first as DrawerState, second as CoroutineScope)
            3 -> DrawerKt.x(first as BottomDrawerState, second as CoroutineScope)
            4 -> DrawerKt.m(first as DrawerValue, second as Function1<*, *>)
            5 -> EnumSerializer.a(first as EnumSerializer<*>, second as String)
            // The captures are stored as (text, state), but the helper takes the state first, so
            // the branch swaps them.
            6 -> {
                val text = first as String
                `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.g(second as MutableState<*>, text)
            }
            7 -> FocusableNode.b(first as Ref.ObjectRef<*>, second as FocusableNode)
            8 -> ForwardPickerScreenKt.onForwardTargetsSelected(first as ForwardPickerViewModel, second as List<*>)
            // Cases 9 and 23 hand a MovableContentStateReference to a GapComposer or a
            // LinkComposer respectively.
            9 -> GapComposer.c(first as GapComposer, second as MovableContentStateReference)
            10 -> GlobalSearchOverlayKt.onFilterSelected(first as Function1<*, *>, second as GlobalSearchFilter)
            11 -> GlobalSearchOverlayKt.onMessageHitClick(first as Function1<*, *>, second as MessageHit)
            12 -> GroupChatListScreenKt.onGroupListAction(first as GroupChatListScreenState, second as Function0<*>)
            13 -> GroupInviteCardKt.onInviteLinkClick(first as Function1<*, *>, second as GroupInviteLink)
            // Cases 14 and 15 both take the Http2Connection; the second capture is a stream in
            // case 14 and an ObjectRef box in case 15.
            14 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
            15 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
            // The BooleanRef is a mutable box shared with the code that built this instance, so a
            // flag the helper sets stays visible there.
            16 -> ImageDecoderDecoder.a(first as ImageDecoderDecoder, second as Ref.BooleanRef)
            17 -> {
                // Maps every alternative JSON name of the descriptor's elements to the element index
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration: JsonConfiguration = json.configuration
                // Called with the same descriptor and Json before the loop; its return value is
                // not used here.
                JsonNamesMapKt.e(descriptor, json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(i)
                    val list = ArrayList<Annotation>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            list.add(annotation)
                        }
                    }
                    // Names are taken only when the element carries exactly one JsonNames
                    // annotation. With none, or with two or more, the element adds nothing to the
                    // map.
                    val names = (if (list.size == 1) list[0] else null) as JsonNames?
                    if (names != null) {
                        for (name in names.names) {
                            // The word used in the error message depends on the descriptor kind:
                            // enum descriptors report an enum value, all others a property.
                            val entity = if (descriptor.kind == SerialKind.ENUM) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // A name already present aborts the whole build, whether it came from
                            // an earlier element or is repeated in the same annotation. For
                            // example, if element 0 lists 'a' and element 2 lists 'a', 'b',
                            // reaching 'a' on element 2 finds a→0 and throws, naming both elements
                            // and the descriptor.
                            if (map.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.getElementName(i) + " is already one of the names for " +
                                        entity + " " + descriptor.getElementName(map.getValue(name)) +
                                        " in " + descriptor
                                )
                            }
                            // On success each name maps to its element index. For example, element
                            // 0 with 'x' and element 2 with 'y', 'z' gives x→0, y→2, z→2 in that
                            // insertion order.
                            map[name] = i
                        }
                    }
                }
                // With no alternative names at all, the branch returns the shared empty map
                // instead of the empty LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            // Cases 18, 19 and 21 each pair a State with a lazy grid, pager or staggered grid
            // state respectively.
            18 -> LazyGridItemProviderKt.b(first as State<*>, second as LazyGridState)
            19 -> LazyLayoutPagerKt.d(first as State<*>, second as PagerState)
            20 -> LazySaveableStateHolderKt.a(first as SaveableStateRegistry, second as SaveableStateHolder)
            21 -> LazyStaggeredGridItemProviderKt.a(first as State<*>, second as LazyStaggeredGridState)
            22 -> {
                (first as Lifecycle).removeObserver(second as LifecycleDispatchObserver)
                Unit
            }
            23 -> LinkComposer.d(first as LinkComposer, second as MovableContentStateReference)
            24 -> MessageContextActionButtonKt.onContextActionClick(
                first as MessageContextAction,
                second as MutableState<*>
            )
            25 -> MonthGridKt.onDateClick(first as Function1<*, *>, second as LocalDate)
            26 -> NavController.NavControllerNavigatorState.a(
                first as NavController.NavControllerNavigatorState,
                second as NavBackStackEntry
            )
            27 -> NavigationBarKt.g(first as Density, second as MutableIntState)
            // Names the material3 DrawerState in full because the material DrawerState is imported
            // for case 2.
            28 -> NavigationDrawerKt.o(first as androidx.compose.material3.DrawerState, second as MutableFloatState)
            else -> NavigationDrawerKt.x(first as androidx.compose.material3.DrawerValue, second as Function1<*, *>)
        }
    }
}
