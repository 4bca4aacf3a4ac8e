/*
 * Packages one deferred XMPP call as a Kotlin Function0, so a caller can hold it and run it later
 * through invoke(); the variant decides both how target is cast and which call runs.
 */
package cu.android.chatapp.data.remote.xmpp;

import kotlin.jvm.functions.Function0;

import org.jivesoftware.smackx.muc.MultiUserChat;

// Runs a room approver lookup or the own profile call, chosen by variant
public final class MucRoomCall implements Function0 {
  public final int variant;

  public final Object target;

  public MucRoomCall(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  // Function0
  public final Object invoke() {
    // Variants 0 and 1 need target to be a MultiUserChat, and every other value needs a
    // UserInfoIqService; a mismatch fails with ClassCastException only when invoke() runs.
    switch (variant) {
      case 0:
        return XmppMucManagerRoomApproversKt.fetchOwners((MultiUserChat) target);
      case 1:
        return XmppMucManagerRoomApproversKt.fetchAdmins((MultiUserChat) target);
      default:
        return ((UserInfoIqService) target).fetchMyProfile();
    }
  }
}
