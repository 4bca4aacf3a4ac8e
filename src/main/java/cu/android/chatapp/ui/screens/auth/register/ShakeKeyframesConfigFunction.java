package cu.android.chatapp.ui.screens.auth.register;

import androidx.compose.animation.core.KeyframesSpec;

import kotlin.jvm.functions.Function1;

// Delegates the shake animation's keyframes configuration to ShakeKeyframes in VerifyScreen.kt.
public final class ShakeKeyframesConfigFunction implements Function1 {
    @Override
    public final Object invoke(Object config) {
        // The argument is untyped. Anything other than a KeyframesSpecConfig throws
        // ClassCastException here.
        return ShakeKeyframes.applyShakeKeyframes((KeyframesSpec.KeyframesSpecConfig) config);
    }
}
