/*
 * A Function0 that holds a LinkComposer and, when invoked, returns LinkComposer.f of it for
 * selector 0 and LinkComposer.b of it for any other selector.
 */
package unnamed;

import androidx.compose.runtime.LinkComposer;

import kotlin.jvm.functions.Function0;

public final class LinkComposerAction implements Function0 {
    public final int selector;
    public final LinkComposer composer;

    public LinkComposerAction(LinkComposer linkComposer, int i) {
        this.selector = i;
        this.composer = linkComposer;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        LinkComposer linkComposer = this.composer;
        // Both fields are final, so every call on one instance takes the same branch.
        switch (i) {
            case 0:  return LinkComposer.f(linkComposer);
            default: return LinkComposer.b(linkComposer);
        }
    }
}
