/*
 * Adapts the platform ImageDecoder header callback to a static handler on AvatarImagePreparer,
 * supplying the preparer and target size captured at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

import cu.android.chatapp.ui.components.avatar.AvatarImagePreparer;

public final class AvatarHeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final AvatarImagePreparer preparer;
    public final int targetSize;

    public AvatarHeaderDecodedListener(AvatarImagePreparer preparer, int targetSize) {
        this.preparer = preparer;
        this.targetSize = targetSize;
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The decoder, image info and source are forwarded unchanged; the listener keeps no state
        // beyond its two fields.
        AvatarImagePreparer.onHeaderDecoded(this.preparer, this.targetSize, imageDecoder, imageInfo, source);
    }
}
