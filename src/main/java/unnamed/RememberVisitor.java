/*
 * Adapts a RememberManager to the slot-visiting callback interface. It forwards each visited
 * slot's two integers and value to one of four library visitors chosen by kind. Values other than
 * 0, 1 and 2 use the last SlotTableKt visitor.
 */
package unnamed;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.runtime.composer.linkbuffer.SlotTableKt;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;

public final class RememberVisitor implements SlotTableEditor.VisitSlotsInRememberOrderCallback {
    // Selects which visitor visit() delegates to.
    public final int kind;
    public final RememberManager manager;

    public RememberVisitor(RememberManager rememberManager, int i) {
        this.kind = i;
        this.manager = rememberManager;
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public final boolean visit(int i, int i2, Object obj) {
        int i3 = this.kind;
        RememberManager rememberManager = this.manager;
        switch (i3) {
            case 0:
                return Operation.RemoveTailGroupsAndValues.a(rememberManager, i, i2, obj);
            case 1:
                return SlotTableEditorKt.b(rememberManager, i, i2, obj);
            case 2:
                return SlotTableKt.b(rememberManager, i, i2, obj);
            default:
                return SlotTableKt.a(rememberManager, i, i2, obj);
        }
    }
}
