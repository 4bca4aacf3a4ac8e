/*
 * Binds a UserInfoIqService to a list so a batch call can run later through Function0.invoke();
 * variant 0 runs runGetInfoMinimal and any other value runs fetchUsersInfo.
 */
package cu.android.chatapp.data.remote.xmpp;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Runs one of the list-based user info IQ calls, chosen by variant
public final class UserInfoIqCall implements Function0 {
  public final int variant;

  public final UserInfoIqService service;

  public final List list;

  public UserInfoIqCall(UserInfoIqService service, List list, int variant) {
    this.variant = variant;
    this.service = service;
    this.list = list;
  }

  @Override
  // Function0
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        return this.service.runGetInfoMinimal(this.list);
      // The list reference is passed through as held, so changes made to it before invoke() runs
      // are seen by the service.
      default:
        return this.service.fetchUsersInfo(this.list);
    }
  }
}
