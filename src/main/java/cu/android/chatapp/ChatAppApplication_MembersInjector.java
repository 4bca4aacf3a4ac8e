package cu.android.chatapp;

import dagger.MembersInjector;

/**
 * injectMembers leaves the instance unchanged, so no ChatAppApplication fields are set through
 * this class.
 */
public final class ChatAppApplication_MembersInjector implements MembersInjector<ChatAppApplication> {
  @Override
  public void injectMembers(ChatAppApplication instance) {
  }
}
