package cu.android.chatapp.data.repository;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state. Each invoke calls the settings IQ builder again.
 */
public final class PrivacySettingsCall implements Function0 {
    @Override
    public final Object invoke() {
        return PrivacyRepositoryImpl$getPrivacySettings$2.createGetPrivacySettingsIq();
    }
}
