/*
 * Lets one SmackDebugger receive read text, written text and pretty-printed XML chunks through
 * three listener interfaces. read and write ignore the case id; only sink uses it to choose among
 * SmackDebugger and XmppTcpTransportModule static helpers.
 */
package unnamed;

import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.tcp.XmppTcpTransportModule;
import org.jivesoftware.smack.util.ReaderListener;
import org.jivesoftware.smack.util.WriterListener;
import org.jxmpp.xml.splitter.XmlPrettyPrinter;

public final class DebuggerSinkAdapter implements XmlPrettyPrinter.PrettyPrintedXmlChunkSink, ReaderListener, WriterListener {
    public final SmackDebugger debugger;
    /**
     * Read only in sink: 0, 2 and 4 each map to their own helper, and any other value, such as 1
     * or 3, goes to XmppTcpTransportModule.b.
     */
    public final int caseId;

    public DebuggerSinkAdapter(SmackDebugger smackDebugger, int i) {
        this.caseId = i;
        this.debugger = smackDebugger;
    }

    @Override
    public final void read(String str) {
        SmackDebugger.c(this.debugger, str);
    }

    @Override
    public final void sink(StringBuilder sb) {
        switch (this.caseId) {
            case 0:
                SmackDebugger.a(this.debugger, sb);
                break;
            case 2:
                SmackDebugger.d(this.debugger, sb);
                break;
            case 4:
                XmppTcpTransportModule.c(this.debugger, sb);
                break;
            default:
                XmppTcpTransportModule.b(this.debugger, sb);
                break;
        }
    }

    @Override
    public final void write(String str) {
        SmackDebugger.b(this.debugger, str);
    }
}
