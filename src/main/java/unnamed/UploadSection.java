/*
 * Wraps one of two calls on uploader.c as a SynchronizationGuard critical section, so the guard
 * runs it and receives its result; kind 0 calls C and any other kind calls I, each with the
 * captured transport context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadSection implements SynchronizationGuard.CriticalSection {
  public final TransportContext context;
  public final int kind;
  public final Uploader uploader;
  public UploadSection(Uploader uploader, TransportContext context, int kind) {
    this.kind = kind;
    this.uploader = uploader;
    this.context = context;
  }

  @Override
  public final Object execute() {
    switch (this.kind) {
      case 0:
        return this.uploader.c.C(this.context);
      default:
        return this.uploader.c.I(this.context);
    }
  }
}
