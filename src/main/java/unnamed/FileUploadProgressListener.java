/*
 * Adapts a float progress callback for an XmppFileUploadDataSource upload. Each call unboxes the
 * Float and forwards it, together with the data source, uploadId and onProgress, to
 * forwardUploadProgress when kind is 0 or to forwardClassifiedProgress otherwise.
 */
package unnamed;

import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource;

import kotlin.jvm.functions.Function1;

public final class FileUploadProgressListener implements Function1 {
    public final int kind;
    public final XmppFileUploadDataSource dataSource;
    public final String uploadId;
    public final Function1 onProgress;

    public FileUploadProgressListener(XmppFileUploadDataSource dataSource, String uploadId, Function1 onProgress, int kind) {
        this.kind = kind;
        this.dataSource = dataSource;
        this.uploadId = uploadId;
        this.onProgress = onProgress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object progress) {
        // Unboxing happens before the switch, so a null or non-Float argument fails for every
        // kind.
        float floatValue = ((Float) progress).floatValue();
        switch (this.kind) {
            case 0:
                return XmppFileUploadDataSource.forwardUploadProgress(this.dataSource, this.uploadId, this.onProgress, floatValue);
            default:
                return XmppFileUploadDataSource.forwardClassifiedProgress(this.dataSource, this.uploadId, this.onProgress, floatValue);
        }
    }
}
