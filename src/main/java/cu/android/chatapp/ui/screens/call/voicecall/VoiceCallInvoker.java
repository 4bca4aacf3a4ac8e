package cu.android.chatapp.ui.screens.call.voicecall;

import cu.android.chatapp.ui.screens.call.CallViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the voice call screen actions, chosen by {@code id}, with the view model and peer id.
 */
public final class VoiceCallInvoker implements Function0<Object> {
  public final int id;

  public final CallViewModel viewModel;

  public final String peerId;

  public VoiceCallInvoker(CallViewModel viewModel, String peerId, int id) {
    this.id = id;
    this.viewModel = viewModel;
    this.peerId = peerId;
  }

  @Override
  public final Object invoke() {
    // Any id other than 0 runs the second action, so an unexpected id still runs that action
    // instead of failing.
    switch (id) {
      case 0: {
        return VoiceCallScreenKt$VoiceCallScreen$1$1.invoke(viewModel, peerId);
      }
      default: {
        return VoiceCallScreenKt$VoiceCallScreen$3$1.invoke(viewModel, peerId);
      }
    }
  }
}
