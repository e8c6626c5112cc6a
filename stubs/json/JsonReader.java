// Stand-in for Google datatransport's CCT LogResponse reader: the server's next-request wait.
package json;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final long nextRequestMillis;

    private JsonReader(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static JsonReader parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        for (int n; (n = reader.read(buffer)) != -1; ) text.append(buffer, 0, n);
        try {
            org.json.JSONObject json = new org.json.JSONObject(text.toString());
            return new JsonReader(json.optLong("nextRequestWaitMillis", 0L));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
