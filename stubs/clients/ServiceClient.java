// Stand-in for a Play services GmsClient subclass as merged code names it; compile only.
package clients;

import binders.BinderClient;

public abstract class ServiceClient extends BinderClient {
}
