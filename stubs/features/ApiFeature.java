// Stand-in for Google Play services' Feature: an API feature known by its name.
package features;

public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
