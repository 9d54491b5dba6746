// Stand-in for AppCompat's AlertController button handling (a package-private class in the real
// library), as ClickDispatcher case 1 reads it; compile only: no app path builds one.
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class SnackbarManager {
    public View positiveView;
    public View negativeView;
    public View neutralView;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Object callback;
}
