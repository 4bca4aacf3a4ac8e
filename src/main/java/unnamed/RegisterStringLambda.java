/*
 * Forwards a string from the registration screen to the view model: kind 0 treats it as the
 * changed OTP text, and any other kind as the code to submit, each through a RegisterScreenKt
 * helper.
 */
package unnamed;

import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterViewModel;

import kotlin.jvm.functions.Function1;

public final class RegisterStringLambda implements Function1 {
  public final int kind;
  public final RegisterViewModel viewModel;

  public RegisterStringLambda(RegisterViewModel registerViewModel, int n) {
    this.kind = n;
    this.viewModel = registerViewModel;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.kind) {
      default: {
        String code = (String)object;
        return RegisterScreenKt.submitCode(this.viewModel, code);
      }
      case 0: 
    }
    String otp = (String)object;
    return RegisterScreenKt.onOtpChanged(this.viewModel, otp);
  }
}
