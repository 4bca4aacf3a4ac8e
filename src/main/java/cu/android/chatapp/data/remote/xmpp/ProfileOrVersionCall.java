/*
 * Packages one deferred call as a Kotlin Function0 whose target and argument are cast only when
 * invoke() runs, with the variant choosing the pair of types.
 */
package cu.android.chatapp.data.remote.xmpp;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs either the profile update or the version update info call, chosen by variant
public final class ProfileOrVersionCall implements Function0 {
  public final int variant;

  public final Object target;

  public final Object argument;

  public ProfileOrVersionCall(int variant, Object target, Object argument) {
    this.variant = variant;
    this.target = target;
    this.argument = argument;
  }

  @Override
  // Function0
  public final Object invoke() {
    switch (variant) {
      // Variant 0 expects a UserInfoIqService target and a Map argument; the update returns
      // nothing, so invoke() yields Unit.INSTANCE to satisfy Function0.
      case 0:
        ((UserInfoIqService) target).sendProfileUpdate((Map) argument);
        return Unit.INSTANCE;
      // Any variant other than 0, not just 1, lands here and needs a VersionUpdateInfoService
      // target with a String argument.
      default:
        return ((VersionUpdateInfoService) target).fetchUpdateInfo((String) argument);
    }
  }
}
