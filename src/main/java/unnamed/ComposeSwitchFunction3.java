/*
 * A three-argument lambda that holds two captured values. When invoked, it casts them and the
 * three call arguments to the types the chosen target expects and returns that target's result.
 * The selector picks SettingsScaffoldKt.settingsScaffoldContent, SpannableExtensions_androidKt.a,
 * the static a of either tab row scope class, or TextFieldPressGestureFilterKt.b. If the captured
 * values don't match the selector, the mismatch shows up only as a ClassCastException at invoke
 * time.
 */
package unnamed;

import android.text.Spannable;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.ui.components.SettingsScaffoldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposeSwitchFunction3 implements Function3 {
  public final int selector;
  /**
   * first and second are untyped because each branch reads them as different types: Modifier and
   * Function2 in case 0, but Function4 and a tab row scope in cases 2 and 3.
   */
  public final Object first;
  public final Object second;

  public ComposeSwitchFunction3(int selector, Object first, Object second) {
    this.selector = selector;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2, Object arg3) {
    final int selector = this.selector;
    final Object second = this.second;
    final Object first = this.first;
    switch (selector) {
      case 0: {
        Modifier modifier = (Modifier) first;
        final Function2 content = (Function2) second;
        final PaddingValues innerPadding = (PaddingValues) arg1;
        final Composer composer = (Composer) arg2;
        final int changed = (Integer) arg3;
        // In case 0 the inner padding comes from the call, while modifier and content were
        // captured at construction.
        return SettingsScaffoldKt.settingsScaffoldContent(modifier, content, innerPadding, composer, changed);
      }
      case 1: {
        Spannable spannable = (Spannable) first;
        final Function4 block = (Function4) second;
        final SpanStyle spanStyle = (SpanStyle) arg1;
        // start and end stay boxed Integers, so they reach the target as objects, not ints.
        final Integer start = (Integer) arg2;
        final Integer end = (Integer) arg3;
        return SpannableExtensions_androidKt.a(spannable, block, spanStyle, start, end);
      }
      case 2: {
        // Cases 2 and 3 differ only in the scope class: the scrollable one here, the fixed one in
        // case 3, each with its own static a.
        final TabRowKt$ScrollableTabRowImpl$1$scope$1$1 scope = (TabRowKt$ScrollableTabRowImpl$1$scope$1$1) second;
        final Function4 layout = (Function4) first;
        MeasureScope measureScope = (MeasureScope) arg1;
        Measurable measurable = (Measurable) arg2;
        final Constraints constraints = (Constraints) arg3;
        return TabRowKt$ScrollableTabRowImpl$1$scope$1$1.a(layout, scope, measureScope, measurable, constraints);
      }
      case 3: {
        final TabRowKt$TabRowImpl$1$scope$1$1 scope = (TabRowKt$TabRowImpl$1$scope$1$1) second;
        final Function4 layout = (Function4) first;
        MeasureScope measureScope = (MeasureScope) arg1;
        Measurable measurable = (Measurable) arg2;
        final Constraints constraints = (Constraints) arg3;
        return TabRowKt$TabRowImpl$1$scope$1$1.a(layout, scope, measureScope, measurable, constraints);
      }
      default: {
        // Default covers any selector above 3 or below 0; the press callback and interaction
        // source are captured, while the modifier comes from the call.
        final MutableInteractionSource interactionSource = (MutableInteractionSource) second;
        final Function1 onPress = (Function1) first;
        Modifier modifier = (Modifier) arg1;
        final Composer composer = (Composer) arg2;
        final int changed = (Integer) arg3;
        return TextFieldPressGestureFilterKt.b(onPress, interactionSource, modifier, composer, changed);
      }
    }
  }
}
