// Stand-in for the properties map of the analytics library shipped obfuscated as com.e.a, which
// can't be had here: no registry serves it under this name.
package com.e.a;

import java.util.LinkedHashMap;

/**
 * Event properties, filled by chained a(key, value) calls.
 */
public class ak extends LinkedHashMap<String, Object> {

    public ak a(String key, Object value) {
        put(key, value);
        return this;
    }
}
