/*
 * Manages client connections to the core as a process-wide singleton. connect runs the one-time
 * core initialization on a single worker thread and waits up to a timeout for it. On success it
 * records the client, copies the client's context-parameter settings into the CDC property store,
 * initializes each of its APIs and starts the core service. disconnect removes a recorded client,
 * and both methods report outcomes through the client's optional service connection listener. A
 * fair ReentrantLock serializes connect and disconnect, while the class monitor pairs the
 * initialization task's notify with connect's wait. updateDeviceIdChangeToClients walks the same
 * connected-client map to push device ID changes.
 */
package com.zenrivio.csp.internal.base;

import android.content.Context;

import com.zenrivio.csp.common.api.ConnectionResult;
import com.zenrivio.csp.common.api.CspApiClient;
import com.zenrivio.csp.common.constants.CoreContextParams;
import com.zenrivio.csp.common.interfaces.IApi;
import com.zenrivio.csp.common.interfaces.IServiceConnectionListener;
import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.enrollment.context.CdcPropertyStore;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handles connection related activities.
 * This is a singleton class.
 */
public class CSPConnectionHandler {
    /**
     * to store instance of this class
     */
    private volatile static CSPConnectionHandler instance=null;

    /**
     * to store the application context
     */
    private Context context;

    /**
     * The tag to be used in log & debug statements
     */
    private static final String logTag = "CSPConnectionHandler";

    /**
     * The map holding information of clients which are connected
     */
    private Map<CspApiClient,String> connectedClients =Collections.synchronizedMap(new HashMap<CspApiClient,String>());

    /**
     * The single-thread executor running the initializer
     */
    private static ExecutorService executor;

    /**
     * The CSP Core Initializer
     */
    private static CspInitializer initializer;

    /**
     * Read and written only through isServiceInitialized and setIsServiceInitialized; nothing else
     * in this class sets it.
     */
    private AtomicBoolean serviceInitialized = new AtomicBoolean(false);

    /**
     * lock used to serialize access to this class
     */
    private ReentrantLock lock;


    /**
     * get application context and initializes the executor.
     * @param context
     */
    private CSPConnectionHandler(Context context){
        // Fair lock, so waiting connect and disconnect calls acquire it in arrival order.
        this.lock = new ReentrantLock(true);
        // Keeps the application context, so the singleton never holds on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
        // initializer and executor are static but assigned only here, which runs once, when the
        // singleton is first built.
        initializer = CspInitializer.getInstance(this.context);
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Used to get singleton instance of CSPConnectionHandler class
     * @param context - Android Application Context
     * @return
     */
    public static CSPConnectionHandler getInstance(Context context){
        Tracer.i(logTag,"CSPConnectionHandler get instance");
        // Double-checked locking on the volatile field; the context passed to any later call is
        // ignored.
        if(instance==null){
            synchronized (CSPConnectionHandler.class) {
                if(instance==null){
                    Tracer.i(logTag,"CSPConnectionHandler get instance new instance");
                    instance=new CSPConnectionHandler(context);
                }

            }
        }
        Tracer.i(logTag,"CSPConnectionHandler returning instance");
        return instance;
    }

    /**
     * Runs on the single executor thread. initialize does no work once it has succeeded, so each
     * connect that still finds the core uninitialized simply queues another attempt.
     */
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            Tracer.i(logTag,"Inside connect runnable task");
            initializer.initialize();
            synchronized (CSPConnectionHandler.class) {
                Tracer.i(logTag,"Connect runnable task synchronized block");
                // notify wakes only one waiter. connect starts this task while it holds the
                // monitor, so its wait has begun before this block runs.
                CSPConnectionHandler.class.notify();
            }
        }
    };

    /**
     * connect CSP AAR library
     * @param context
     * @param client
     */
    public ConnectionResult connect(Context context, CspApiClient client, long timeoutMs){
		ConnectionResult result;
        lock.lock();
        try {
			Tracer.d(logTag, "inside connect sync");
			// Code 4 is the default result. It is kept when context or client is null, or when the
			// core is still not initialized after the wait; it becomes 0 only on success.
			result = new ConnectionResult(4);

            // A null context or client returns code 4 without calling any listener.
            if ((context == null) || (client == null)) {
                return result;
            }
            // The wait happens only while the core is uninitialized; later connects go straight to
            // registering the client.
            if (!initializer.getInitializedStatus()) {
                synchronized (CSPConnectionHandler.class) {
                    executor.execute(connectRunnable);
                    try {
                        Tracer.i(logTag,"Inside connect synchonized block");
                        // Returns on notify or after timeoutMs, whichever comes first, and a
                        // timeout of 0 waits with no limit. For example, with connectAsync's 6000
                        // ms, a core that needs longer leaves the status false and this connect
                        // fails. The task keeps running, so a later connect can succeed.
                        CSPConnectionHandler.class.wait(timeoutMs);
						Tracer.i(logTag,"After connect wait over");
	                } catch(InterruptedException e) {
                        // An interrupt ends the wait early; the result still comes from the status
                        // check below.
                        Tracer.e(logTag, "Interrupted Exception in Connect :" + e.getMessage());
                    }
                }
            }
            // Read again after the wait, so it reflects whether the task finished in time.
            boolean connectionStatus=initializer.getInitializedStatus();
            Tracer.i(logTag,"Connected status = "+connectionStatus);
            if (connectionStatus) {
				result = new ConnectionResult(0);
                Tracer.i(logTag,"Connected client map size = "+connectedClients.size());
                // The key is the client itself, so connecting the same client again replaces its
                // entry rather than adding a second one.
                connectedClients.put(client,client.toString());
                Tracer.i(logTag,"Adding new client to connected map = "+connectedClients.size());

                /**
                 * Set values to CDC propertystore sent from CSP Client
                 */
                if(client.getContextParamsCollectionStatus()!=null && !client.getContextParamsCollectionStatus().isEmpty()){
                    // Each parameter's status is stored under the parameter's value key through
                    // String.valueOf, so a null status is stored as the text "null".
                    CdcPropertyStore prpertyStore = new CdcPropertyStore(context);
                    for(CoreContextParams param : client.getContextParamsCollectionStatus().keySet()){
                        prpertyStore.set(param.getValue(), String.valueOf(client.getContextParamsCollectionStatus().get(param)));
                    }
                }
                Tracer.i(logTag,"CDC propertystore set complete");

                /**
                 * Initialize all the APIs
                 */
                HashMap<String, IApi> apis=client.getAPIs();
                Tracer.i(logTag,"Apis size="+apis.size());
                // Every API of the client is initialized with the caller's context before
                // CspCoreService.start is called below.
                for (Map.Entry<String,IApi> entry : apis.entrySet()) {
                    String name=entry.getKey();
                    Tracer.i(logTag,"Initializing api :"+name);
                    entry.getValue().init(context);
                    Tracer.i(logTag,"Initialization of api :"+name+" completed");
                }
                Tracer.i(logTag,"APIs initialization complete");

				// Called on every successful connect, not only the first.
				CspCoreService.getInstance(context).start();
                Tracer.i(logTag,"CspCoreService started");
			}

            // The listener runs while the lock is still held. Another thread calling connect or
            // disconnect from inside it blocks until this call returns, while a call on the same
            // thread gets in because the lock is reentrant.
            IServiceConnectionListener listener=client.getServiceConnectionListener();
            Tracer.i(logTag,"Getting service connection listener = "+listener);

            if(listener!=null){
                if(connectionStatus){
                    listener.onSuccess(result);
                }else{
                    listener.onFailure(result);
                }
            }
        } finally {
			lock.unlock();
		}
		return result;
    }

    /**
     * Runs connect on a background worker with a fixed 6000 ms timeout; the outcome reaches the
     * caller only through the client's listener.
     */
    public void connectAsync(final Context context, final CspApiClient client) {
        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                connect(context, client, 6000);
            }
        });
    }

    /**
     * disconnect from CSP Core AAR library
     * @param context
     * @param client
     */
    public void disconnect(Context context, CspApiClient client){
        // Code 2 means the client was never connected; code 7 means it was. A connected client is
        // removed from the map.
        ConnectionResult result;
        try {
            lock.lock();

            if((context==null) || (client==null)){
                return;
            }
            IServiceConnectionListener listener=client.getServiceConnectionListener();
            if(!connectedClients.containsKey(client)){
                if(listener!=null){
                    result=new ConnectionResult(2);
                    listener.onFailure(result);
                }
                return;
            }

            connectedClients.remove(client);
            if(listener!=null){
                result=new ConnectionResult(7);
                listener.onSuccess(result);
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Background form of disconnect; results reach the caller only through the listener.
     */
    public void disconnectAsync(final Context context, final CspApiClient client) {
        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                disconnect(context, client);
            }
        });
    }


    /**
     * Reads the synchronized map without taking the connect lock, so it answers even while a
     * connect is in progress.
     */
    public boolean isClientConnected(CspApiClient client){
		return connectedClients.containsKey(client);
	}

    public boolean isServiceInitialized(){
        return serviceInitialized.get();
    }

    public void setIsServiceInitialized(boolean status){
        serviceInitialized.set(status);
    }


    /**
     * Notifies the connected clients of a device id change
     * @param deviceId
     */
    public void updateDeviceIdChangeToClients(String deviceId) {
        // Locks the synchronized map itself, as iterating its keySet requires. Puts and removes
        // from connect and disconnect therefore wait until every listener has been called on this
        // thread.
        synchronized (connectedClients) {
            if(connectedClients.size() > 0) {
                for(CspApiClient client : connectedClients.keySet()) {
                    if(client != null && client.getDeviceIdChangeListener() != null) {
                        client.getDeviceIdChangeListener().onDeviceIdChange(deviceId);
                    }
                }
            }
        }
    }
}
