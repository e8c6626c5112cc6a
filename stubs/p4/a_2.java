// Stand-in for PRDownloader's DefaultHttpClient (obfuscated name): opens the GET connection with the set timeouts.
package p4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class a_2 {
    public HttpURLConnection connect(String url, q4.a_2 settings) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(settings.a);
        connection.setConnectTimeout(settings.b);
        if (settings.c != null) connection.addRequestProperty("User-Agent", settings.c);
        connection.setInstanceFollowRedirects(true);
        connection.connect();
        return connection;
    }
}
