/*
 * A keyboard action handler for the verify screen. Invoked with a KeyboardActionScope, it passes
 * the held FocusManager and that scope to the phone, birthdate or cpf IME-next handler chosen by
 * the selector, and returns that handler's result.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import kotlin.jvm.functions.Function1;

public final class FocusSwitchFunction1 implements Function1 {
  public final int selector;
  public final FocusManager focusManager;

  public FocusSwitchFunction1(FocusManager focusManager, int selector) {
    this.selector = selector;
    this.focusManager = focusManager;
  }

  @Override
  public final Object invoke(Object arg) {
    int selector = this.selector;
    FocusManager focusManager = this.focusManager;
    KeyboardActionScope scope = (KeyboardActionScope) arg;
    // 0 selects phone, 1 selects birthdate, and every other value selects cpf.
    switch (selector) {
      case 0:
        return VerifyScreenKt.onPhoneImeNext(focusManager, scope);
      case 1:
        return VerifyScreenKt.onBirthdateImeNext(focusManager, scope);
      default:
        return VerifyScreenKt.onCpfImeNext(focusManager, scope);
    }
  }
}
