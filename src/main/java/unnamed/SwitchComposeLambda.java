/*
 * Packs the captured arguments of twenty-two different composable calls into three untyped slots
 * plus a stored changed value, and replays the one chosen by kind when invoked with a Composer and
 * Integer flags. Five constructors differ only in which slot each argument lands in. invoke casts
 * primary, secondary and tertiary back to the types its case expects, so the constructor used and
 * the kind passed must agree, or a ClassCastException occurs at invoke time. Most cases return
 * what the called function returns; the three lifecycle-effect cases return Unit themselves.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import cu.android.chatapp.ui.conversation.ActionNoticeRow;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.navigation.AuthState;
import cu.android.chatapp.ui.navigation.ChatAppState;
import cu.android.chatapp.ui.shell.MainAppScaffoldKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class SwitchComposeLambda implements Function2 {
  public final int kind;
  /**
   * Holds the first captured argument for most kinds, but a Modifier for kind 15, a Function0 for
   * kind 20 and a Function3 for the default kind.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  /**
   * Forwarded as the saved changed mask in every case; cases 10 to 12 set its lowest bit before
   * passing it on.
   */
  public final int changed;

  /**
   * Suits calls whose first captured value goes to primary and whose two content lambdas go to
   * secondary then tertiary, as in kinds 0, 2, 14, 18 and the default.
   */
  public SwitchComposeLambda(Function2 function, Function2 otherFunction, Object object, int n, int kind) {
    this.kind = kind;
    this.secondary = function;
    this.tertiary = otherFunction;
    this.primary = object;
    this.changed = n;
  }

  /**
   * Puts the single function in secondary and the second object in tertiary, matching the slot
   * reads of kinds 1, 3, 7, 16 and 17.
   */
  public SwitchComposeLambda(Object object, Object otherObject, Function2 function, int n, int kind) {
    this.kind = kind;
    this.primary = object;
    this.tertiary = otherObject;
    this.secondary = function;
    this.changed = n;
  }

  /**
   * Fixes kind 20; the text goes into tertiary, and changed comes before it, mirroring the
   * argument order of TimePickerDialogDefaults.d.
   */
  public SwitchComposeLambda(Function0 function0, Modifier modifier, int n, String text) {
    this.kind = 20;
    this.primary = function0;
    this.secondary = modifier;
    this.changed = n;
    this.tertiary = text;
  }

  /**
   * Stores the three objects in slot order with kind given explicitly. This suits kinds whose case
   * reads primary, secondary and tertiary as the call's first three arguments: 4, 5, 6, 8, 9, 10,
   * 11, 12, 13 and 19.
   */
  public SwitchComposeLambda(int n, int kind, Object object, Object otherObject, Object extra) {
    this.kind = kind;
    this.primary = object;
    this.secondary = otherObject;
    this.tertiary = extra;
    this.changed = n;
  }

  /**
   * Fixes kind 15 and, unlike the other constructors, puts the Modifier in primary and the first
   * function in secondary.
   */
  public SwitchComposeLambda(Function2 function, Modifier modifier, Function2 otherFunction, int n) {
    this.kind = 15;
    this.secondary = function;
    this.primary = modifier;
    this.tertiary = otherFunction;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // Any kind outside 0 to 20 lands here and needs a Function3 in primary; TimePickerDialogKt.g
    // takes the two functions first and the Function3 third.
    switch (this.kind) {
      default: {
        Function3 function3 = (Function3)this.primary;
        Function2 function = (Function2)this.secondary;
        Function2 otherFunction = (Function2)this.tertiary;
        return TimePickerDialogKt.g(function, otherFunction, function3, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 20: {
        Function0 function0 = (Function0)this.primary;
        Modifier modifier = (Modifier)this.secondary;
        String text = (String)this.tertiary;
        return TimePickerDialogDefaults.d(function0, modifier, this.changed, text, (Composer)composer, (Integer)changedFlags);
      }
      case 19: {
        TextLinkScope textLinkScope = (TextLinkScope)this.primary;
        Object[] objectArray = (Object[])this.secondary;
        Function1 function1 = (Function1)this.tertiary;
        return TextLinkScope.h(textLinkScope, objectArray, function1, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 18: {
        PaddingValues paddingValues = (PaddingValues)this.primary;
        Function2 function = (Function2)this.secondary;
        Function2 otherFunction = (Function2)this.tertiary;
        // Reordered so the two functions come before the padding values in the call, although
        // padding was stored first.
        return SegmentedButtonKt.d(function, otherFunction, paddingValues, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 17: {
        RetainedValuesStoreRegistry retainedValuesStoreRegistry = (RetainedValuesStoreRegistry)this.primary;
        Object value = this.tertiary;
        Function2 function = (Function2)this.secondary;
        return RetainedValuesStoreRegistry.b(retainedValuesStoreRegistry, value, function, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 16: {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry)this.primary;
        SaveableStateHolder saveableStateHolder = (SaveableStateHolder)this.tertiary;
        Function2 function = (Function2)this.secondary;
        // The holder is read from tertiary, so this kind must be built with a constructor that
        // puts its second object there.
        return NavBackStackEntryProviderKt.c(navBackStackEntry, saveableStateHolder, function, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 15: {
        Function2 function = (Function2)this.secondary;
        Modifier modifier = (Modifier)this.primary;
        Function2 otherFunction = (Function2)this.tertiary;
        // The casts match the kind-15 constructor: function from secondary, modifier from primary,
        // second function from tertiary.
        return MenuKt.o(function, modifier, otherFunction, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 14: {
        MenuDefaults menuDefaults = (MenuDefaults)this.primary;
        Function2 function = (Function2)this.secondary;
        Function2 otherFunction = (Function2)this.tertiary;
        return MenuDefaults.a(menuDefaults, function, otherFunction, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 13: {
        ChatAppState chatAppState = (ChatAppState)this.primary;
        AuthState authState = (AuthState)this.secondary;
        Function3 function3 = (Function3)this.tertiary;
        // Passes the captured app state, auth state and Function3 straight through, with the
        // stored changed value and the flags given here.
        return MainAppScaffoldKt.recomposeMainAppScaffold(chatAppState, authState, function3, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 12: {
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.primary;
        LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope)this.secondary;
        Function1 function1 = (Function1)this.tertiary;
        ((Integer)changedFlags).intValue();
        // Unlike most cases, the incoming flags are not forwarded. The value passed is
        // updateChangedFlags applied to changed with bit 0 set; a changed of 6 becomes 7 before
        // the update. The Unit result is produced here rather than by the callee.
        LifecycleEffectKt.d(lifecycleOwner, lifecycleStartStopEffectScope, function1, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
      case 11: {
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.primary;
        LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope = (LifecycleResumePauseEffectScope)this.secondary;
        Function1 function1 = (Function1)this.tertiary;
        ((Integer)changedFlags).intValue();
        // Same pattern as kind 12, but for the resume and pause effect scope through
        // LifecycleEffectKt.b.
        LifecycleEffectKt.b(lifecycleOwner, lifecycleResumePauseEffectScope, function1, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
      case 10: {
        Object key = this.primary;
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.secondary;
        Function1 function1 = (Function1)this.tertiary;
        ((Integer)changedFlags).getClass();
        // Here the key comes first and the LifecycleOwner second, the reverse of kinds 11 and 12,
        // so a caller building kind 10 must put the key in primary.
        LifecycleEffectKt.a(key, lifecycleOwner, function1, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        Unit unit = Unit.INSTANCE;
        return unit;
      }
      case 9: {
        View view = (View)this.primary;
        Density density = (Density)this.secondary;
        Function0 function0 = (Function0)this.tertiary;
        return ExposedDropdownMenu_androidKt.c(view, density, function0, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 8: {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession)this.primary;
        TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider)this.secondary;
        Function0 function0 = (Function0)this.tertiary;
        return DefaultTextContextMenuDropdownProvider_androidKt.d(textContextMenuSession, textContextMenuDataProvider, function0, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 7: {
        Modifier modifier = (Modifier)this.primary;
        TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager)this.tertiary;
        Function2 function = (Function2)this.secondary;
        return CoreTextFieldKt.n(modifier, textFieldSelectionManager, function, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 6: {
        ActionNoticeRow actionNoticeRow = (ActionNoticeRow)this.primary;
        Map map = (Map)this.secondary;
        String text = (String)this.tertiary;
        return ConversationRowRenderersKt.actionNoticeBubbleContent(actionNoticeRow, map, text, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 5: {
        ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.primary;
        Object object = this.secondary;
        Object otherObject = this.tertiary;
        // Both captured objects are passed without a cast, so whatever was stored in secondary and
        // tertiary reaches the ComposableLambdaImpl helper as is.
        return ComposableLambdaImpl.l(composableLambdaImpl, object, otherObject, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 4: {
        Modifier modifier = (Modifier)this.primary;
        String text = (String)this.secondary;
        Function1 function1 = (Function1)this.tertiary;
        return CanvasKt.a(modifier, text, function1, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 3: {
        ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal)this.primary;
        Function5 function5 = (Function5)this.tertiary;
        Function2 function = (Function2)this.secondary;
        // The Function5 sits in tertiary but is passed before the Function2 from secondary.
        return BasicTextContextMenuProviderKt.f(providableCompositionLocal, function5, function, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 2: {
        BackdropValue backdropValue = (BackdropValue)this.primary;
        Function2 function = (Function2)this.secondary;
        Function2 otherFunction = (Function2)this.tertiary;
        return BackdropScaffoldKt.a(backdropValue, function, otherFunction, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 1: {
        OffsetProvider offsetProvider = (OffsetProvider)this.primary;
        Alignment alignment = (Alignment)this.tertiary;
        Function2 function = (Function2)this.secondary;
        // Alignment is read from tertiary and the function from secondary, matching the
        // constructor that takes the function third.
        return AndroidSelectionHandles_androidKt.c(offsetProvider, alignment, function, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      // Kind 0 falls out of the switch to the dialog call below, typed as a ColumnScope plus two
      // content functions.
      case 0:
    }
    ColumnScope columnScope = (ColumnScope)this.primary;
    Function2 function = (Function2)this.secondary;
    Function2 otherFunction = (Function2)this.tertiary;
    return AlertDialogKt.e(columnScope, function, otherFunction, this.changed, (Composer)composer, (Integer)changedFlags);
  }
}
