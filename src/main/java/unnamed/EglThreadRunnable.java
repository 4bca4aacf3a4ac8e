package unnamed;

import org.webrtc.EglThread;

// Runs one of two tasks on the EGL thread; kind picks the task.
public final class EglThreadRunnable implements Runnable {
    public final int kind;
    public final EglThread eglThread;

    public EglThreadRunnable(EglThread eglThread, int kind) {
        this.kind = kind;
        this.eglThread = eglThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EglThread eglThread = this.eglThread;
        // Kind 0 runs c and any other kind d, both on the thread captured at construction.
        switch (this.kind) {
            case 0:
                EglThread.c(eglThread);
                return;
            default:
                EglThread.d(eglThread);
                return;
        }
    }
}
