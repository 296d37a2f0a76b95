// Stand-in for the mobile ads SDK: holder of the flag values.
package q5;

public final class o_2 {
    public static final o_2 d = new o_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** Every flag is off here. */
        public Object a(final Object key) {
            return Boolean.FALSE;
        }
    }
}
