package A5;

import java.util.Map;

/** Stand-in for the HTTP library's request (shrunk name): holds what it is built from. */
public final class B_2 {
    public final t_2 url;
    public final String method;
    public final r_2 headers;
    public final E_2 body;
    public final Map tags;

    public B_2(t_2 url, String method, r_2 headers, E_2 body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }
}
