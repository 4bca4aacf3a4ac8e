/*
 * Defers one of six File-based calls until invoke. The stored file goes to a datastore, Coil
 * image-source or media-module helper picked by the selector.
 */
package unnamed;

import androidx.datastore.core.FileStorage;

import coil.decode.ImageSources;

import cu.android.chatapp.di.MediaModule;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileSupplier implements Function0 {
    public final int selector;
    public final File file;

    public FileSupplier(File file, int selector) {
        this.selector = selector;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return FileStorage.a(this.file);
            case 1:
                return ImageSources.c(this.file);
            case 2:
                return ImageSources.d(this.file);
            case 3:
                // Cases 3 and 4 produce primitive longs, which are boxed so invoke can return an
                // Object.
                return Long.valueOf(MediaModule.bytesAvailable(this.file));
            case 4:
                return Long.valueOf(MediaModule.mediaBytesAvailable(this.file));
            // Selector 5 and any unlisted value pass the file to MediaModule.passThroughFile.
            default:
                return MediaModule.passThroughFile(this.file);
        }
    }
}
