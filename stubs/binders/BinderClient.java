// Stand-in for Play services' BaseGmsClient as merged code names it (its fields are hidden in the
// real library); compile only: never connected, so there is no service.
package binders;

import java.util.Collections;
import java.util.Set;

import clients.BoundClient;

public abstract class BinderClient implements BoundClient {
    // The connection-failed listener.
    public v2.c_2 p;

    public Object getService() {
        return null;
    }

    // getRemoteService(accountAccessor, scopes)
    public void e(Object accountAccessor, Set scopes) {
    }

    // getScopesForConnectionlessNonSignIn
    public Set o() {
        return Collections.emptySet();
    }
}
