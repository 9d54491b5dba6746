// Stand-in for the Mobile Ads settings manager behind MobileAds.initialize (play-services-ads is not
// served here): a singleton whose service calls do nothing; initialization completes at once on
// the calling thread, with no binder and no threads.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.fl;

import adsupport.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class AdSettingsManager {

    private static AdSettingsManager instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Service service;
    public final RequestConfig requestConfig = new RequestConfig();

    public static synchronized AdSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdSettingsManager();
        }
        return instance;
    }

    // Reports the initialization status to the caller: nothing to report here.
    public void reportStatus() {
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }

    // The remote settings service: every call is accepted and ignored.
    public static final class Service {

        public void setInitCallback(SettingsCallback callback) throws RemoteException {
        }

        public void setAdapterFactory(fl factory) throws RemoteException {
        }

        public void setRequestConfiguration(ConfigurationParcel configuration) throws RemoteException {
        }
    }
}
