/*
 * Adapts one of two encoder-builder helpers to the ObjectEncoder interface; encode passes the
 * value and its context through and returns nothing.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class DataEncoderAdapter implements ObjectEncoder {

  public final int t;

  public DataEncoderAdapter(int i) {
    this.t = i;
  }

  @Override // com.google.firebase.encoders.Encoder
  public final void encode(Object obj, Object obj2) {
    // 0 routes to the JSON builder helper and any other value to the protobuf builder helper; obj2
    // must be an ObjectEncoderContext, or the cast throws.
    switch (this.t) {
      case 0:
        JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) obj2);
        return;
      default:
        ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) obj2);
        return;
    }
  }
}
