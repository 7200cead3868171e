// Stand-in for the Realtime Database's core.Path (Firebase is not served): a location below the
// database root, by segments.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;

public final class Path {
    public static final Path EMPTY_PATH = new Path("");

    private final List<String> segments;

    /** "a/b", "/a/b/" and "a//b" all give the segments a, b. */
    public Path(String path) {
        segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    private Path(List<String> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public Path child(Path child) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(child.segments);
        return new Path(joined);
    }

    /** "/" for the root, else "/a/b". */
    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
