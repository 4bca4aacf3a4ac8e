/*
 * Captures an HTTP/2 connection, a stream id and an error code so they can later be passed,
 * through a no-argument function, to one of two connection calls picked by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2TaskAction implements Function0 {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    /**
     * The final argument is kind, not part of the captured data. Kind 0 picks the first call and
     * any other value picks the second.
     */
    public Http2TaskAction(Http2Connection http2Connection, int i, ErrorCode errorCode, int i2) {
        this.kind = i2;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ErrorCode errorCode = this.errorCode;
        int i2 = this.streamId;
        Http2Connection http2Connection = this.connection;
        switch (i) {
            case 0:
                return Http2Connection.l(http2Connection, i2, errorCode);
            default:
                return Http2Connection.f(http2Connection, i2, errorCode);
        }
    }
}
