/*
 * Replays one of two composable calls with a Composer and Integer flags supplied at invoke time.
 * Kind 0, built from a ViewConfiguration, modifier and offset provider, calls
 * AndroidSelectionHandles_androidKt.j; kind 1, built from a SearchBarState and two callbacks,
 * calls SearchBarKt.D. The generic slots primary, secondary and tertiary change type with kind, so
 * each constructor's assignments must match the casts in invoke.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {
  public final int kind;
  public final Object primary;
  /**
   * Passed through unchanged as the long argument in both kinds; what it means is decided by the
   * called function.
   */
  public final long delayMillis;
  public final boolean enabled;
  public final Object secondary;
  public final Object tertiary;

  public SearchBarLambda(ViewConfiguration viewConfiguration, long l, boolean bl, Modifier modifier, OffsetProvider offsetProvider) {
    this.kind = 0;
    this.primary = viewConfiguration;
    this.delayMillis = l;
    this.enabled = bl;
    this.secondary = modifier;
    this.tertiary = offsetProvider;
  }

  public SearchBarLambda(boolean bl, long l, SearchBarState searchBarState, Function0 function0, Function3 function3) {
    this.kind = 1;
    this.enabled = bl;
    this.delayMillis = l;
    this.primary = searchBarState;
    this.secondary = function0;
    this.tertiary = function3;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // Any kind other than 0 takes the search-bar path and casts the slots to SearchBarState,
    // Function0 and Function3; a mismatch throws ClassCastException here rather than at
    // construction.
    switch (this.kind) {
      default: {
        boolean bl = this.enabled;
        long l = this.delayMillis;
        SearchBarState searchBarState = (SearchBarState)this.primary;
        Function0 function0 = (Function0)this.secondary;
        Function3 function3 = (Function3)this.tertiary;
        return SearchBarKt.D(bl, l, searchBarState, function0, function3, (Composer)composer, (Integer)changedFlags);
      }
      case 0: 
    }
    ViewConfiguration viewConfiguration = (ViewConfiguration)this.primary;
    long l = this.delayMillis;
    boolean bl = this.enabled;
    Modifier modifier = (Modifier)this.secondary;
    OffsetProvider offsetProvider = (OffsetProvider)this.tertiary;
    return AndroidSelectionHandles_androidKt.j(viewConfiguration, l, bl, modifier, offsetProvider, (Composer)composer, (Integer)changedFlags);
  }
}
