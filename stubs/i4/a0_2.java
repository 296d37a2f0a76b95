// Stand-in for Facebook login: the login manager.
package i4;

public final class a0_2 {
}
