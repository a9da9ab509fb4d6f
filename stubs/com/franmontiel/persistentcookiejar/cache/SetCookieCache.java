// Stand-in for PersistentCookieJar's com.franmontiel.persistentcookiejar.cache.SetCookieCache (the
// library is not served here): the in-memory cookies, one per identity (name, domain and path, as
// RFC 6265 has it); a cookie added with the identity of one already held replaces it.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            String key = identity(cookie);
            cookies.remove(key);
            cookies.put(key, cookie);
        }
    }

    /** Iterates over the cookies held; its remove() drops a cookie from the cache. */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    /** The key that tells two cookies apart: the same key means one replaces the other. */
    private static String identity(Cookie cookie) {
        // PersistentCookieJar also counts secure and hostOnly in a cookie's identity; this key
        // leaves both out.
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
