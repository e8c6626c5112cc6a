package csv;

import java.io.PrintWriter;

/**
 * Writes rows of a CSV file: every field is put between quoteChar, a quoteChar or escapeChar
 * inside a field is preceded by escapeChar, fields are split by separator and rows end with lineEnd.
 */
public final class CsvWriter {
    public PrintWriter writer;
    public char separator = ',';
    public char quoteChar = '"';
    public char escapeChar = '"';
    public String lineEnd = "\n";

    public void writeNext(String[] row) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) line.append(separator);
            String field = row[i] == null ? "" : row[i];
            line.append(quoteChar);
            for (char c : field.toCharArray()) {
                if (c == quoteChar || c == escapeChar) line.append(escapeChar);
                line.append(c);
            }
            line.append(quoteChar);
        }
        line.append(lineEnd);
        writer.write(line.toString());
    }
}
