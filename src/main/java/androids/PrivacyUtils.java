/*
 * True only when the key is "do_not_sell" and the value is non-empty.
 */
package androids;

public class PrivacyUtils {
    public static boolean isDoNotSell(String key, String value) {
        if (key.equals("do_not_sell") && value.length() > 0) {
            return true;
        }
        return false;
    }
}
