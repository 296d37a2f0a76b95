// Stand-in for Firebase internals: data source.
package source;

public class DataSource {
}
