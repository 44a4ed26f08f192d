/*
 * Provides null-tolerant emptiness checks and a null guard that returns its argument, so the guard
 * can wrap an expression.
 */
package velbetor.fuckxdf.common;

import java.util.Collection;

public class ObjectUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * requireNonNull simply delegates here, so both throw the same NullPointerException with no
     * message.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T requireNonNull(T obj) {
        return checkNotNull(obj);
    }
}
