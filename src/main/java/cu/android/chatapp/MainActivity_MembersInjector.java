package cu.android.chatapp;

import dagger.MembersInjector;

/**
 * injectMembers leaves the instance unchanged, so no MainActivity fields are set through this
 * class.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
