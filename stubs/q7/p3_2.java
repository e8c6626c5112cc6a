// Stand-in for Google Analytics for Firebase's measurement host (obfuscated name): app id, logger and service client.
package q7;

public final class p3_2 {
    public final w2_2 N = new w2_2();
    private final y4_2 service = new y4_2();
    private final Options options;

    public p3_2(String googleAppId) {
        options = new Options(googleAppId);
    }

    /** the app's options */
    public Options o() {
        return options;
    }

    /** the service client */
    public y4_2 s() {
        return service;
    }

    /** Checks that the logger was created. */
    public static void j(w2_2 logger) {
        if (logger == null || !logger.initialized) throw new IllegalStateException("Component not created");
    }

    public static final class Options {
        private final String googleAppId;

        Options(String googleAppId) {
            this.googleAppId = googleAppId;
        }

        /** the google app id */
        public String y() {
            return googleAppId;
        }
    }
}
