/*
 * Receives Smack carbon copies and hands each one, together with its direction and the wrapping
 * message, to a static OmemoManager helper bound to the captured manager.
 */
package unnamed;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.carbons.CarbonCopyReceivedListener;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.jivesoftware.smackx.omemo.OmemoManager;

public final class OmemoCarbonCopyListener implements CarbonCopyReceivedListener {

	public final OmemoManager manager;

	public OmemoCarbonCopyListener(OmemoManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void onCarbonCopyReceived(CarbonExtension.Direction direction, Message carbonCopy, Message wrappingMessage) {
		// The order changes here: the copy comes before the direction, unlike in the listener
		// signature.
		OmemoManager.c(
			this.manager,
			carbonCopy,
			direction,
			wrappingMessage
		);
	}
}
