// Stand-in for library internals: base of the list helpers.
package support;

public class UtilityBase {
}
