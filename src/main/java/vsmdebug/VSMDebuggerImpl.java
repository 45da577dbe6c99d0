package vsmdebug;

import android.content.Context;

import com.zenrivio.mcs.McsTracer;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.mcs.logger.VSMLogger;
import com.zenrivio.sdk.vsm.debug.VSMDebugger;

/**
 * Starts and stops the scan engine's file log and passes the engine's trace lines to an SDK tracer.
 */
public class VSMDebuggerImpl implements VSMDebugger {

    private final Context context;

    public VSMDebuggerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the engine's file log; as with the engine's own start, it runs only while the
     * troubleshooting logger runs.
     */
    @Override
    public void startMcsEngineLogger() {
        VSMLogger.start(context);
    }

    @Override
    public void stopMcsEngineLogger() {
        VSMLogger.stop();
    }

    @Override
    public void startMcsEngineTracer(final VSMMcsTracer tracer) {
        if (tracer == null) {
            return;
        }
        // The engine's tracer takes the message first and the tag second.
        McsScanEngine.getInstance().startTracer(new McsTracer() {
            @Override
            public void e(String msg, String tag) {
                tracer.e(tag, msg);
            }

            @Override
            public void w(String msg, String tag) {
                tracer.w(tag, msg);
            }

            @Override
            public void i(String msg, String tag) {
                tracer.i(tag, msg);
            }

            @Override
            public void d(String msg, String tag) {
                tracer.d(tag, msg);
            }

            @Override
            public void v(String msg, String tag) {
                tracer.v(tag, msg);
            }

            @Override
            public boolean isLoggable(String tag, int level) {
                return tracer.isLoggable(tag, level);
            }
        });
    }

    @Override
    public void stopMcsEngineTracer() {
        McsScanEngine.getInstance().stopTracer();
    }
}
