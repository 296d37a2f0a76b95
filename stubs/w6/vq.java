// Stand-in for the mobile ads SDK: switches that choose a background thread for initialisation.
package w6;

public final class vq {
    public static final vq a = new vq();
    public static final vq b = new vq();

    /** Off, so initialisation runs on the calling thread. */
    public Object d() {
        return Boolean.FALSE;
    }
}
