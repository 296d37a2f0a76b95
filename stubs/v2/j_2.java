// Stand-in for the Glide image loader: centre-inside transformation.
package v2;

public class j_2 {
}
