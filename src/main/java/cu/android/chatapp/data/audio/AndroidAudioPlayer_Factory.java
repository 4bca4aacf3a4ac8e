/*
 * Supplies AndroidAudioPlayer instances, which need no dependencies, so every create call returns
 * one shared factory and each get builds a new player.
 */
package cu.android.chatapp.data.audio;

import dagger.internal.Factory;

public final class AndroidAudioPlayer_Factory implements Factory<AndroidAudioPlayer> {
  @Override
  public AndroidAudioPlayer get() {
    return newInstance();
  }

  public static AndroidAudioPlayer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidAudioPlayer newInstance() {
    return new AndroidAudioPlayer();
  }

  public static final class InstanceHolder {
    static final AndroidAudioPlayer_Factory INSTANCE = new AndroidAudioPlayer_Factory();

    private InstanceHolder() {
    }
  }
}
