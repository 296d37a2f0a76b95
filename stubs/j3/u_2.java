// Stand-in for Facebook login: the SDK's exception.
package j3;

public class u_2 extends RuntimeException {

    public u_2(final String message) {
        super(message);
    }
}
