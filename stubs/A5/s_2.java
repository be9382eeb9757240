package A5;

import okhttp3.HttpUrl;

/** Stand-in for the HTTP library's URL builder (shrunk name); okhttp parses. */
public final class s_2 {
    private HttpUrl url;

    /** Parses input, against base when there is one; a bad URL throws IllegalArgumentException. */
    public void c(t_2 base, String input) {
        url = base == null ? HttpUrl.get(input) : base.url.resolve(input);
    }

    public t_2 a() {
        return new t_2(url);
    }
}
