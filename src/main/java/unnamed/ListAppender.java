/*
 * Passes each accepted item, together with a captured ArrayList, to StateDescriptorGraph.a for
 * graph vertices or to XmlStringBuilder.c for character sequences, as chosen by the case id.
 */
package unnamed;

import java.util.ArrayList;

import org.jivesoftware.smack.fsm.StateDescriptorGraph;
import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smack.util.XmlStringBuilder;

public final class ListAppender implements Consumer {
    public final ArrayList list;
    /**
     * 0 expects GraphVertex items, and any other value expects CharSequence items.
     */
    public final int caseId;

    public ListAppender(ArrayList arrayList, int i) {
        this.caseId = i;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                StateDescriptorGraph.a(this.list, (StateDescriptorGraph.GraphVertex) obj);
                return;
            default:
                XmlStringBuilder.c(this.list, (CharSequence) obj);
                return;
        }
    }
}
