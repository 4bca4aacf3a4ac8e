/*
 * Serves as a shared no-argument factory whose instances carry only a selector. invoke returns
 * whatever the indexed provider yields: a ComputedProvidableCompositionLocal call, navigation
 * route serializers, contact screen helpers, and values from date-picker, toolbar and drag-gesture
 * classes. Providers that return a primitive float are boxed with Float.valueOf so every branch
 * returns an Object. Nothing is cached, so each invoke calls its provider again.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;

import cu.android.chatapp.ui.navigation.ContactDetailRoute;
import cu.android.chatapp.ui.navigation.ContactListRoute;
import cu.android.chatapp.ui.navigation.ContactsFlow;
import cu.android.chatapp.ui.navigation.CreateGroupRoute;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    /**
     * Index into the 30-branch switch in invoke. Values 0 to 28 pick a specific provider, and any
     * other value, including 29 or a negative number, falls to the default branch.
     */
    public final int selector;

    public DefaultValueProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Case 0 is the only ComputedProvidableCompositionLocal entry. Cases 1, 4, 7 and
                // 10 each return the createSerializer result of a type in the navigation package.
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return ContactDetailRoute.createSerializer();
            case 2:
                // Cases 2, 3, 5 and 6 return the results of the noOp helpers on the contact detail
                // and contact list screens.
                return ContactDetailScreenKt.noOpAction();
            case 3:
                return ContactDetailScreenKt.noOpCallback();
            case 4:
                return ContactListRoute.createSerializer();
            case 5:
                return ContactListScreenKt.noOpUnit();
            case 6:
                return ContactListScreenKt.noOpResult();
            case 7:
                return ContactsFlow.createSerializer();
            case 8:
                // Float results, in cases 8, 12, 13, 16, 17 and 20, are boxed so they fit the
                // Object return type.
                return Float.valueOf(ContentAlphaKt.a());
            case 9:
                return ContextMenuAreaKt.a();
            case 10:
                return CreateGroupRoute.createSerializer();
            case 11:
                return DateInputKt.h();
            case 12:
                return Float.valueOf(DatePickerKt.k());
            case 13:
                return Float.valueOf(DatePickerKt.Y());
            case 14:
                return DatePickerKt.G();
            case 15:
                return DateRangePickerKt.c();
            case 16:
                return Float.valueOf(DateRangePickerKt.o());
            case 17:
                return Float.valueOf(DateRangePickerKt.g());
            case 18:
                return DefaultHorizontalFloatingToolbarOverride.e();
            case 19:
                return DefaultHorizontalFloatingToolbarWithFabOverride.b();
            case 20:
                return Float.valueOf(DefaultSingleRowTopAppBarOverride.g());
            case 21:
                return DefaultVerticalFloatingToolbarOverride.b();
            case 22:
                return DefaultVerticalFloatingToolbarWithFabOverride.b();
            case 23:
                // Cases 23 to 28 and the default branch all read from DragGestureDetectorKt, so an
                // out-of-range selector still returns a value from that class instead of failing.
                return DragGestureDetectorKt.k();
            case 24:
                return DragGestureDetectorKt.n();
            case 25:
                return DragGestureDetectorKt.c();
            case 26:
                return DragGestureDetectorKt.b();
            case 27:
                return DragGestureDetectorKt.l();
            case 28:
                return DragGestureDetectorKt.d();
            default:
                return DragGestureDetectorKt.s();
        }
    }
}
