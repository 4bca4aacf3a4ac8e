/*
 * Supplies AudioWaveformExtractor instances with no dependencies; create hands back one shared
 * factory and get builds a fresh extractor each time.
 */
package cu.android.chatapp.data.audio;

import dagger.internal.Factory;

public final class AudioWaveformExtractor_Factory implements Factory<AudioWaveformExtractor> {
  @Override
  public AudioWaveformExtractor get() {
    return newInstance();
  }

  public static AudioWaveformExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioWaveformExtractor newInstance() {
    return new AudioWaveformExtractor();
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested class so the JVM initialises it on first use of create.
     */
    static final AudioWaveformExtractor_Factory INSTANCE = new AudioWaveformExtractor_Factory();

    private InstanceHolder() {
    }
  }
}
