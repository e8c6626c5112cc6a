/*
 * Turns a failed HttpURLConnection response into a readable message, and disconnects the
 * connection on close.
 */
package app.belvavik;

import app.logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    /** Returns null for a 2xx response, otherwise a message with the status and the error body. */
    public final String readErrorBody() {
        try {
            // Dividing by 100 gives the status class; for example, 204 gives 2 and returns null,
            // while 404 gives 4. An IOException here falls through to building the message.
            if (connection.getResponseCode() / 100 == 2) return null;
        } catch (IOException ignored) {
        }
        try {
            StringBuilder message = new StringBuilder()
                    .append("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode())
                    .append("\n");
            InputStream errorStream = connection.getErrorStream();
            // Without an error body, the message holds only the URL and the status line.
            if (errorStream == null) return message.toString();
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder errorBody = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    errorBody.append(line).append('\n');
                }
                return message.append(errorBody.toString()).toString();
            } finally {
                // A failure while closing is ignored so that the built message is still returned.
                try {
                    reader.close();
                } catch (Exception ignored) {

                }
            }
        } catch (IOException e) {
            // An IOException while reading, including a second failure of getResponseCode, ends
            // here and is logged.
            Logger.warning("get error failed ", e);
            // Falls back to the exception's description if it carries no message.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    @Override public final void close() {
        connection.disconnect();
    }

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }
}
