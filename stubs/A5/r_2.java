package A5;

import okhttp3.Headers;

/** Stand-in for the HTTP library's headers (shrunk name): okhttp headers. */
public final class r_2 {
    public final Headers headers;

    public r_2(Headers headers) {
        this.headers = headers;
    }
}
