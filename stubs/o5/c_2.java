// Stand-in for the mobile ads SDK: the initialisation-complete listener.
package o5;

public interface c_2 {
    void a();
}
