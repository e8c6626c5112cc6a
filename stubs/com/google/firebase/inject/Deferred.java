// Stand-in for Firebase's Deferred component: hands the provider to a handler once it is available.
package com.google.firebase.inject;

public interface Deferred {
    void whenAvailable(DeferredHandler handler);

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
