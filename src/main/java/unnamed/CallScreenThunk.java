/*
 * Zero-argument callback that forwards four captured values to one of two call-screen helpers,
 * chosen by caseIndex each time invoke runs. All fields are final and set once in the constructor,
 * so an instance always routes to the same helper with the same window, timestamp, view and flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function0;

public final
class CallScreenThunk implements Function0 {
	public final Window window;
	public final long timestamp;
	public final View view;
	public final boolean expanded;
	// 0 targets the video call screen, anything else the voice call screen.
	public final int caseIndex;

	/**
	 * The index is stored without a range check, so every value other than 0, negatives included,
	 * selects the voice call branch.
	 */
	public CallScreenThunk(Window window, long timestamp, View view, boolean expanded, int index) {
		this.caseIndex = index;
		this.window = window;
		this.timestamp = timestamp;
		this.view = view;
		this.expanded = expanded;
	}

	@Override
	public Object invoke() {
		int caseIndex = this.caseIndex;
		final Window window = this.window;
		final View view = this.view;
		final long timestamp = this.timestamp;
		final boolean expanded = this.expanded;
		switch (caseIndex) {
			case 0 : {
				return VideoCallScreenKt.applyImmersiveCallBars(window, timestamp, view, expanded);
			}
			default: {
				return VoiceCallScreenKt.applyImmersiveBars(window, timestamp, view, expanded);
			}
		}
	}
}
