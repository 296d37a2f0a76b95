// Stand-in for the Glide image loader: argument check.
package t6;

public final class a_2 {
    public static <T> T l(final T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
