/*
 * A file logger that writes to an internal "tslog" directory while passing every message on to the
 * logger it replaced. start installs it as Tracer's logger and wraps the logger that was current;
 * stop restores that logger and closes the file logger. The static methods are synchronized on the
 * class, so start, stop and isRunning cannot interleave.
 */
package com.zenrivio.android.debug;

import android.content.Context;

import java.io.File;

public class TroubleShootingLogger extends FileLogger {

    @Override
    public void config(String key, String value) {
        super.config(key, value);
    }

    @Override
    public void enable(boolean enabled) {
        super.enable(enabled);
    }

    /**
     * Each log call goes first to the previous logger, if there was one, and then writes the same
     * message through FileLogger; the other level methods below keep this order.
     */
    @Override
    public void d(String tag, String msg) {
        if (null != delegate) {
            delegate.d(tag, msg);
        }
        super.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        if (null != delegate) {
            delegate.e(tag, msg);
        }
        super.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        if (null != delegate) {
            delegate.i(tag, msg);
        }
        super.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        if (null != delegate) {
            delegate.v(tag, msg);
        }
        super.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        if (null != delegate) {
            delegate.w(tag, msg);
        }
        super.w(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        if (null != delegate) {
            delegate.d(tag, msg, t);
        }
        super.d(tag, msg, t);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        if (null != delegate) {
            delegate.e(tag, msg, t);
        }
        super.e(tag, msg, t);
    }

    @Override
    public void i(String tag, String msg, Throwable t) {
        if (null != delegate) {
            delegate.i(tag, msg, t);
        }
        super.i(tag, msg, t);
    }

    @Override
    public void v(String tag, String msg, Throwable t) {
        if (null != delegate) {
            delegate.v(tag, msg, t);
        }
        super.v(tag, msg, t);
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        if (null != delegate) {
            delegate.w(tag, msg, t);
        }
        super.w(tag, msg, t);
    }


    /**
     * The logger that was current when start ran; may be null, and stop restores it.
     */
    private final BaseLogger delegate;

    /**
     * Private, so instances come only from start, which passes in the current logger as the
     * delegate.
     */
    private TroubleShootingLogger(Context context, BaseLogger delegate) {
        super(getLogDir(context), "ts", 5);
        this.delegate = delegate;
    }

    /**
     * A path under the app's internal files directory; public so callers can find the written
     * files.
     */
    public static String getLogDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "tslog";
    }

    public synchronized static boolean isRunning() {
        BaseLogger logger = Tracer.getLogger();
        return null != logger && logger instanceof TroubleShootingLogger;
    }

    /**
     * Does nothing when a TroubleShootingLogger is already installed, so repeated calls do not
     * stack wrappers.
     */
    public synchronized static void start(Context context){
        BaseLogger logger = Tracer.getLogger();
        if(null == logger || !(logger instanceof TroubleShootingLogger)){
            Tracer.setLogger(new TroubleShootingLogger(context, logger));
        }
    }

    /**
     * Switches Tracer back to the delegate before closing the file logger.
     */
    public synchronized static void stop(){
        BaseLogger logger = Tracer.getLogger();
        if(null != logger && logger instanceof TroubleShootingLogger){
            Tracer.setLogger(((TroubleShootingLogger) logger).delegate);
            ((TroubleShootingLogger) logger).close();
        }
    }

}
