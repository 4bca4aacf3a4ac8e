/*
 * A supplier bound to one Coil ImageLoader.Builder. Each invoke() passes the builder to
 * ImageLoader.Builder.b for kind 0, or to ImageLoader.Builder.c for any other kind, and returns
 * that result.
 */
package unnamed;

import coil.ImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderBuilderSupplier implements Function0 {
    public final int kind;
    public final ImageLoader.Builder builder;

    public ImageLoaderBuilderSupplier(ImageLoader.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ImageLoader.Builder.b(this.builder);
            default:
                return ImageLoader.Builder.c(this.builder);
        }
    }
}
