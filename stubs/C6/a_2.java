package C6;

/** Stand-in for the shrunk logging call; its callers hand it nothing to log. */
public final class a_2 {
    public static void a() {}
}
