/*
 * Reflection proxy handler that forwards each call's proxy, method and argument array to
 * EmbeddingCompat.Companion's a method and returns its result.
 */
package unnamed;

import androidx.window.embedding.EmbeddingCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class EmbeddingInvocationHandler implements InvocationHandler {
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      return ((EmbeddingCompat.Companion)null).a(proxy, method, args);
   }
}
