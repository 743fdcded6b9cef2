// Stand-in for the content view event of Answers (shipped obfuscated as com.b.a.a), which can't
// be had here: no registry serves it.
package com.b.a.a;

/**
 * A content view, filled by chained calls: b(name), c(type), a(id).
 */
public class s {
    String name;
    String type;
    String id;

    public s b(String name) {
        this.name = name;
        return this;
    }

    public s c(String type) {
        this.type = type;
        return this;
    }

    public s a(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        return name + " (" + type + ", " + id + ")";
    }
}
