// Stand-in for Google Play services' app set request parcel constants.
package appset;

public final class AppSetParcels {
    /** The parcel marker for a present request. */
    public static final int marker = 1;
}
