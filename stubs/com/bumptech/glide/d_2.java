package com.bumptech.glide;

import okhttp3.Headers;

/** Stand-in for the shrunk header checks; okhttp applies its rules and throws for a bad name or value. */
public final class d_2 {
    public static void b(String name) {
        Headers.of(name, "");
    }

    public static void d(String value, String name) {
        Headers.of(name, value);
    }
}
