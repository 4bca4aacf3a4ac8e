/*
 * Defers a single call on a ByteBuffer behind a Runnable: kind 0 passes the buffer to
 * JavaI420Buffer.a and any other kind passes it to YuvConverter.a, and nothing is returned.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class YuvBufferRunnable
implements Runnable {
    public final int kind;
    public final ByteBuffer buffer;

    public YuvBufferRunnable(ByteBuffer buffer, int kind) {
        this.kind = kind;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ByteBuffer byteBuffer = this.buffer;
        switch (kind) {
            case 0: {
                JavaI420Buffer.a(byteBuffer);
                return;
            }
        }
        YuvConverter.a(byteBuffer);
    }
}
