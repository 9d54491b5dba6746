// Stand-in for Play services' app-set ID client facade as merged code names it; compile only:
// fetching fails with no service.
package appset;

import tasks.TaskResult;

public class AppSetClient {
    public AppSetClient fallbackClient;

    public TaskResult fetch() {
        return tasks.Tasks.forException(new Exception("No app set service"));
    }
}
