// Stand-in for Firebase internals: SQLite-backed store.
package persistence;

import source.DataSource;

public final class SqlStore {
    public static DataSource DATA_SOURCE = new DataSource();

    private SqlStore() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
