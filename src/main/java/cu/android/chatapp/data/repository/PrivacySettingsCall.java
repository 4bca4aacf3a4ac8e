/*
 * Deferred request builder: every invoke returns a fresh GetPrivacySettingsIq, so no request
 * object is reused between calls.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetPrivacySettingsIq;

import kotlin.jvm.functions.Function0;

public final class PrivacySettingsCall implements Function0 {
    @Override
    public final Object invoke() {
        return new GetPrivacySettingsIq();
    }
}
