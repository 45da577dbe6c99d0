/*
 * Runs the core initialization as a process-wide singleton and retries it on each call until it
 * succeeds. initialize takes a fair lock, calls initializeCore only while the flag is false and
 * stores the result, so a failed attempt can be retried by a later call. Each core attempt also
 * queues a silent self-enrollment on a background worker, whatever the core result.
 */
package com.zenrivio.csp.internal.base;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.zenrivio.csp.internal.base.concurrency.BackgroundWorker;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class CspInitializer {
	private static final String logTag = "CspInitializer";
	private Context context;
	private AtomicBoolean initialized;
    private ReentrantLock lock;

    private volatile static CspInitializer instance=null;


    private CspInitializer(Context context) {
    	this.context = context.getApplicationContext();
        initialized = new AtomicBoolean(false);
        this.lock = new ReentrantLock(true);
    }


    /**
     * Returns the singleton instance of CspInitializer
     * @param context
     */
    public static CspInitializer getInstance(Context context) {
        if(instance==null){
            synchronized (CspInitializer.class) {
            if(instance==null){
                    instance = new CspInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Calls initialize core method to do the initialization.
     * This function can be called more than once; core initialization
     * is only attempted while not yet initialized.
     * @return
     */
    @WorkerThread
    public boolean initialize() {
        lock.lock();
        try {
            // Nothing in this class clears the flag once it is true, so later calls return true
            // without redoing the work.
            if (!initialized.get()) {
                initialized.set(initializeCore());
            }
	    }catch (Exception e) {
            Tracer.e(logTag,e.getMessage());
        }
        finally {
            lock.unlock();
        }
        return initialized.get();
    }


    private synchronized boolean initializeCore() {
        boolean returnVal = false;
        Tracer.d(logTag, "InitializeCore()");

        returnVal = CoreUtils.InitializeCore(context);
        Tracer.i(logTag, "core initialized. status=" + returnVal);

        // Enrollment is queued even when returnVal is false. It runs after this method returns, so
        // initialize can report success before enrollment finishes.
        performSilentEnrollment();

	return returnVal;

    }

    private void performSilentEnrollment() {
        Tracer.i(logTag, "Perform silent enrollment beginning");
        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                Tracer.i(logTag, "Perform Silent Enrollment");
                // The network value is read when the background task runs, not when it is queued.
                McCSPClientImpl.getInstance(context).EnrollSelf(DeviceUtils.getCspNetwork(context));
            }
        });
    }

    public boolean getInitializedStatus() {
        return initialized.get();
    }

    public void unInitializeCore() {
        McCSPClientImpl.getInstance(context).UnInitializeCore();
    }

}
