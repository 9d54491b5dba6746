// Stand-in for Play services' app-set ID client under its R8 name; compile only.
package e3;

import binders.BinderClient;

public abstract class b_2 extends BinderClient {
}
