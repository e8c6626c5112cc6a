// Stand-in for an HTTP library's default-port lookup of an endpoint.
package network;

public interface PortProvider {
    int defaultPort();
}
