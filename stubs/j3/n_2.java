// Stand-in for Facebook login: the callback manager.
package j3;

public interface n_2 {
}
