// Stand-in for the Glide image loader: centre-crop transformation.
package v2;

public class i_2 {
}
