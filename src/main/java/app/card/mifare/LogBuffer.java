/*
 * Keeps the last 1500 appended strings in a static ring. Once writeIndex wraps to 0, append
 * overwrites the oldest slot, and dump rebuilds the text oldest first, one line per entry.
 */
package app.card.mifare;

public class LogBuffer {
   public static void append(String val) {
      lines[writeIndex] = val;
      if ((++writeIndex) == LogBuffer.bufferSize) {
         writeIndex = 0;
         wrapped = true;
      }
   }

   public static String dump() {
      StringBuffer buffer = new StringBuffer();

      // After a wrap the oldest entry sits at writeIndex, so that tail is emitted before the head.
      if (wrapped) {
         for (int i=writeIndex; i<LogBuffer.bufferSize; ++i)
            buffer.append(lines[i] + "\n");
      }
      for (int i=0; i<writeIndex; ++i)
         buffer.append(lines[i] + "\n");

      return buffer.toString();
   }

   private static final int bufferSize = 1500;
   private static String[] lines = new String[LogBuffer.bufferSize];
   private static int writeIndex = 0;
   private static boolean wrapped = false;
}
