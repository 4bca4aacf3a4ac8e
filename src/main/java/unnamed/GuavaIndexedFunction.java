/*
 * Guava function whose behaviour depends on kind: 0 formats a string as a possibly quoted
 * parameter value, 1 builds an ImmutableMultiset through its static l method, and any other kind
 * returns an iterator over a map's keys.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class GuavaIndexedFunction implements Function {
   public final int kind;

   public GuavaIndexedFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
         case 0:
            String value = (String)input;
            // Tokens stay as they are; anything else is quoted with escapes
            if (MediaType.g.n(value) && !value.isEmpty()) {
               return value;
            } else {
               // An empty string always takes this path, so the result is never empty: an empty
               // input becomes two quote characters.
               StringBuilder builder = new StringBuilder(value.length() + 16);
               builder.append('"');
   
               for (int i = 0; i < value.length(); i++) {
                  char c = value.charAt(i);
                  // Only carriage return, backslash and double quote get a preceding backslash, so
                  // the input a"b yields "a\"b".
                  if (c == '\r' || c == '\\' || c == '"') {
                     builder.append('\\');
                  }
   
                  builder.append(c);
               }
   
               builder.append('"');
               return builder.toString();
            }
         case 1:
            return ImmutableMultiset.l((Collection)input);
         default:
            // Every kind other than 0 or 1 ends up here, and the input must be a Map.
            return ((Map)input).keySet().iterator();
      }
   }
}
