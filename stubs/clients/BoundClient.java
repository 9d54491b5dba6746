// Stand-in for Play services' Api.AnyClient as merged code names it; compile only.
package clients;

public interface BoundClient {
}
