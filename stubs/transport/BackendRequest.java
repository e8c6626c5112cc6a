// Stand-in for Google datatransport's CCT backend request: where to send which body.
package transport;

import java.net.URL;

public final class BackendRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public BackendRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
