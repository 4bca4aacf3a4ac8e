/*
 * Binds a UserInfoIqService and one String so that a lookup by that string can run later through
 * Function0.invoke(), with the variant choosing the lookup.
 */
package cu.android.chatapp.data.remote.xmpp;

import kotlin.jvm.functions.Function0;

// Runs one of the single-value user info IQ calls, chosen by variant
public final class UserIdCall implements Function0 {
  public final int variant;

  public final UserInfoIqService service;

  public final String value;

  public UserIdCall(UserInfoIqService service, String value, int variant) {
    this.variant = variant;
    this.service = service;
    this.value = value;
  }

  @Override
  // Function0
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return this.service.fetchUser(this.value);
      case 1:
        return this.service.fetchUserId(this.value);
      // Every variant other than 0 and 1 falls through to fetchUserInfo, so an out-of-range value
      // does not throw.
      default:
        return this.service.fetchUserInfo(this.value);
    }
  }
}
