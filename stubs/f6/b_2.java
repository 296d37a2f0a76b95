// Stand-in for Google sign-in (Play services): a sign-in result.
package f6;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {

    public final Status k;
    public final GoogleSignInAccount l;

    public b_2(final GoogleSignInAccount account, final Status status) {
        this.k = status;
        this.l = account;
    }
}
