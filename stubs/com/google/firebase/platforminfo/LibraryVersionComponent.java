// Stand-in for Firebase's LibraryVersionComponent: a library version read from the app context.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
