/*
 * Only an exact, case-sensitive GET or HEAD returns false, and a null method throws.
 */
package http;

public final class HttpMethods {
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
