// Stand-in for the mobile ads SDK: ad request.
package ads;

public class LoadRequest {
    public LoadRequest(final Builder builder) {
    }

    public static class Builder {
    }
}
