/*
 * Adapts a caller-supplied StringBuilder into a Smack Consumer, so each element given to accept
 * goes, with the builder, to a helper chosen by classId. Id 0 expects a RemoteConnectionException
 * for SmackException.EndpointConnectionException.a. Id 1 passes any object to StringUtils.a, and
 * any other id passes a CharSequence to XmlStringBuilder.a. accept returns nothing, so any effect
 * shows up through the shared builder.
 */
package unnamed;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smack.util.rce.RemoteConnectionException;

public final class StringBuilderConsumer implements Consumer {
    // Selects which append helper accept() forwards to.
    public final int classId;

    /**
     * Supplied by the caller and passed to every helper call, so all accepted elements meet the
     * same builder instance.
     */
    public final StringBuilder builder;

    public StringBuilderConsumer(int classId, StringBuilder builder) {
        this.classId = classId;
        this.builder = builder;
    }

    @Override // org.jivesoftware.smack.util.Consumer
    public final void accept(Object t) {
        switch (this.classId) {
            case 0:
                // t must be a RemoteConnectionException; another type throws ClassCastException
                // before the helper runs.
                SmackException.EndpointConnectionException.a(this.builder, (RemoteConnectionException) t);
                return;
            case 1:
                // t is passed uncast, so any object, including null, reaches StringUtils.a.
                StringUtils.a(this.builder, t);
                return;
            default:
                XmlStringBuilder.a(this.builder, (CharSequence) t);
                return;
        }
    }
}
