// Stand-in for an HTTP library's endpoint address; only its scheme is read (ActionHandler kind 26 maps it to a default port).
package endpoint;

public final class Endpoint {
    public network.SchemeNames scheme;
}
