// Stand-in for Firebase internals: SQLite-backed store.
package persistence;

public final class SqlStore {
    private SqlStore() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
