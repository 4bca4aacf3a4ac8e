/*
 * Provides two Firebase value encoders from one class. Kind 0 casts the value to a String and any
 * other kind casts it to a Boolean, then the value goes with the encoder context to the matching
 * static helper on JsonDataEncoderBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final /* synthetic */ int kind;

    public /* synthetic */ JsonValueEncoder(int i) {
        this.kind = i;
    }

    /**
     * Nothing is returned; any output goes through the ValueEncoderContext passed as the second
     * argument.
     */
    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
