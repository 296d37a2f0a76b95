// Stand-in for Facebook login: the login callback.
package j3;

public interface r_2<T> {
    /** Cancelled. */
    void a();

    void b(u_2 error);

    void c(T result);
}
