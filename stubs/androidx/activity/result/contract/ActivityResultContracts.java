// Stand-in for androidx.activity: ActivityResultContracts with its StartActivityForResult contract.
package androidx.activity.result.contract;

/**
 * Its StartActivityForResult extends no ActivityResultContract, unlike androidx's.
 */
public final class ActivityResultContracts {

    private ActivityResultContracts() {
    }

    /** Intent in, ActivityResult out. */
    public static final class StartActivityForResult {
    }
}
