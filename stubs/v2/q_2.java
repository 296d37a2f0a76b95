// Stand-in for the Glide image loader: fit-centre transformation.
package v2;

public class q_2 {
}
