package app.text;

/** Joins its parts into one string: concat("Dream ", 3) gives "Dream 3". */
public final class StringFormat {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
