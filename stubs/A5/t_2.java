package A5;

import okhttp3.HttpUrl;

/** Stand-in for the HTTP library's URL (shrunk name): an okhttp URL. */
public final class t_2 {
    public final HttpUrl url;

    public t_2(HttpUrl url) {
        this.url = url;
    }
}
