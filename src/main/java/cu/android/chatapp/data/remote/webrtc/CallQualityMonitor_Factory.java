/*
 * Supplies CallQualityMonitor objects through a no-argument constructor. The factory has no
 * fields, so create returns a single shared factory from InstanceHolder, which the JVM initializes
 * once on first use, while each get builds a new monitor.
 */
package cu.android.chatapp.data.remote.webrtc;

import dagger.internal.Factory;

public final class CallQualityMonitor_Factory implements Factory<CallQualityMonitor> {
  @Override
  public CallQualityMonitor get() {
    return newInstance();
  }

  public static CallQualityMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallQualityMonitor newInstance() {
    return new CallQualityMonitor();
  }

  public static final class InstanceHolder {
    static final CallQualityMonitor_Factory INSTANCE = new CallQualityMonitor_Factory();

    private InstanceHolder() {}
  }
}
