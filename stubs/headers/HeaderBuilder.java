// Stand-in for an HTTP library's headers builder: name/value pairs kept flat in one list.
package headers;

import java.util.ArrayList;
import java.util.List;

public final class HeaderBuilder {
    public final List<String> namesAndValues = new ArrayList<>();
}
