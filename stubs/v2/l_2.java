// Stand-in for the Glide image loader: per-scale-type option.
package v2;

public final class l_2 {
    public static final l_2 a = new l_2();
    public static final l_2 b = new l_2();
    public static final l_2 c = new l_2();
}
