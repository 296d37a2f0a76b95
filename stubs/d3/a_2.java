// Stand-in for the Glide image loader: request options.
package d3;

public class a_2 implements Cloneable {
    /** Flag bits. */
    public int k;
    /** Whether a transformation may be applied. */
    public boolean x = true;
    public boolean I;

    public static boolean e(final int flags, final int bit) {
        return (flags & bit) != 0;
    }

    /** Nothing is decoded here, so the option and transformation change nothing. */
    public a_2 f(final v2.l_2 option, final Object transformation) {
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
