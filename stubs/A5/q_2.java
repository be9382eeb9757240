package A5;

import okhttp3.Headers;

/** Stand-in for the HTTP library's headers builder (shrunk name); okhttp applies the header rules. */
public final class q_2 {
    private final Headers.Builder builder = new Headers.Builder();

    public q_2(int variant) {}

    /** Adds a checked header. */
    public void b(String name, String value) {
        builder.add(name, value);
    }

    /** Adds a header whose value the caller has checked. */
    public void c(String name, String value) {
        builder.addUnsafeNonAscii(name, value);
    }

    /** Removes every header of that name. */
    public void g(String name) {
        builder.removeAll(name);
    }

    public r_2 d() {
        return new r_2(builder.build());
    }
}
