// Stand-in for the enum-switch ordinal lookup compiled into an HTTP library.
package enums;

public final class EnumOrdinals {
    public static int ordinal(Enum<?> constant) {
        return constant.ordinal();
    }
}
