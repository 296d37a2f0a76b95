// Stand-in for Firebase Authentication: the signed-in user.
package account;

import android.net.Uri;

import java.util.List;

public final class SignedInUser {

    private final String email;
    private final String name;
    private final Uri photo;
    private final List<ProviderInfo> providers;

    public SignedInUser(final String email, final String name, final Uri photo, final List<ProviderInfo> providers) {
        this.email = email;
        this.name = name;
        this.photo = photo;
        this.providers = providers;
    }

    /** The e-mail, or null. */
    public String getAccountId() {
        return email;
    }

    public Iterable<? extends ProviderInfo> getProviderData() {
        return providers;
    }

    /** The display name, or null. */
    public String q() {
        return name;
    }

    /** The photo, or null. */
    public Uri t() {
        return photo;
    }
}
