// Stand-in for the mobile ads SDK: a callback bound to the settings manager.
package q5;

public final class m2_2 {
    public final n2_2 manager;

    public m2_2(final n2_2 manager) {
        this.manager = manager;
    }
}
