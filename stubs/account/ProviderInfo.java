// Stand-in for Firebase Authentication: a user's identity at one sign-in provider.
package account;

public final class ProviderInfo {

    private final String providerId;
    private final String uid;

    public ProviderInfo(final String providerId, final String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUid() {
        return uid;
    }
}
