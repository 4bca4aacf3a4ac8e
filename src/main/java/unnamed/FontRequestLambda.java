/*
 * Wraps a font family resolver as a one-argument function over typeface requests, with kind
 * choosing which of two static resolver methods receives each request.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class FontRequestLambda implements Function1 {
   public final int kind;
   public final FontFamilyResolverImpl resolver;

   public FontRequestLambda(FontFamilyResolverImpl resolver, int kind) {
      this.kind = kind;
      this.resolver = resolver;
   }

   @Override
   public final Object invoke(Object typefaceRequest) {
      // Kind 0 routes to d, and every other kind, including negative ones, falls through to b.
      switch (this.kind) {
         case 0:
            return FontFamilyResolverImpl.d(this.resolver, (TypefaceRequest)typefaceRequest);
         default:
            return FontFamilyResolverImpl.b(this.resolver, (TypefaceRequest)typefaceRequest);
      }
   }
}
