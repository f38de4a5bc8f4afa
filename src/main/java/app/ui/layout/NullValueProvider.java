/*
 * Returns null for any argument; the argument is ignored.
 */
package app.ui.layout;

import androidx.compose.runtime.ValueHolder;

public final class NullValueProvider {
   public static Object emptyValue(ValueHolder type) {
      return null;
   }
}
