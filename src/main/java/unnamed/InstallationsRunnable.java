/*
 * A Runnable that passes a captured FirebaseInstallations instance and boolean flag to
 * FirebaseInstallations.c for kind 0, or to FirebaseInstallations.b otherwise. The flag is fixed
 * at construction, so every run of one instance repeats the same call.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public InstallationsRunnable(FirebaseInstallations installations, boolean flag, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
                return;
        }
    }
}
