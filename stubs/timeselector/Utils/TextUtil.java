// Stand-in for the time-selector module's TextUtil (not in the first commit).
package timeselector.Utils;

public class TextUtil {
    /** True for null or a text of only blanks. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
