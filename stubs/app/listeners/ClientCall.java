// Stand-in for Play services' RemoteCall as merged code names it: sends a request to a bound
// client and completes the task; compile only.
package app.listeners;

import clients.BoundClient;

public interface ClientCall {
    void sendParcel(BoundClient client, Object taskSource);
}
