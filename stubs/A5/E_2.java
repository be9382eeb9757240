package A5;

import okhttp3.RequestBody;

/** Stand-in for the HTTP library's request body (shrunk name): an okhttp body. */
public final class E_2 {
    public final RequestBody body;

    public E_2(RequestBody body) {
        this.body = body;
    }
}
