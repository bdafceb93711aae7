/*
 * Value wrapper for an int mode whose equality and hash depend only on value, with a fixed text
 * label for 0 and 1.
 */
package app.providers;

public final class PickerInputMode {
   public final int value;

   public PickerInputMode(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PickerInputMode) {
         int otherValue = ((PickerInputMode)other).value;
         if (this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      int current = this.value;
      String label;
      // 0 maps to Picker and 1 to Input; any other int, such as 2 or -1, maps to Unknown.
      if (current == 0) {
         label = "Picker";
      } else if (current == 1) {
         label = "Input";
      } else {
         label = "Unknown";
      }

      return label;
   }
}
