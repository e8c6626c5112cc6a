// Stand-in for Google Play services' Api.Client.
package gmsclient;

public interface Client {
}
