/*
 * Adapts a FirebaseMessaging instance to two callback interfaces. New-token events go to its
 * static d, while task success results go to a or j depending on kind.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingListener(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public void onNewToken(String token) {
        // Ignores kind, so every instance forwards tokens the same way.
        FirebaseMessaging.d(this.messaging, token);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 1 expects a Void result, which can only be null and so always passes the cast. Any
        // other kind casts the result to CloudMessage.
        switch (this.kind) {
            case 1:
                FirebaseMessaging.a(this.messaging, (Void) result);
                return;
            default:
                FirebaseMessaging.j(this.messaging, (CloudMessage) result);
                return;
        }
    }
}
