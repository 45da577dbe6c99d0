package com.zenrivio.csp.internal.base.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DebugLogger extends FileLogger
{
	/**
	 * The  base name of the debug log file.
	 */
    public static final String DEBUG_LOG_FILENAME  = "csp";
    
    /**
     * Defines if debugging is currently enabled (<code>true</code>) or
     * disabled (<code>false</code>).
     */
    private static volatile boolean debuggable = false;
             
    /**
     * Creates an instance of <code>DebugLogger</code> with the default 
     * base file name {@link #DEBUG_LOG_FILENAME}.  Debugging is disabled by
     * default and should be enabled using the
     * {@link #setDebuggable(Context, boolean)} method.
     * 
     * @param context       the base context for the application         
     */
    public DebugLogger(Context context)
    {
        // The rotation argument 1 and the directory are handed to FileLogger, whose handling is
        // not shown here.
        super(getLogDir(context), DEBUG_LOG_FILENAME, 1);
        // Resets the static flag for all instances, so building a new logger turns off verbose
        // output enabled earlier.
        setDebuggable(context, false);
    }

	/*
	* Get the log file directory.
	*/
	public static final String getLogDir(Context context) {
		return context.getFilesDir().toString() + File.separatorChar
				+ "logs";
	}
      
   
    /**
     * Enables or disables debug logging.
     * 
     * @param   context     the application context
     * @param   enabled     <code>true</code> to log all levels
     */
    public static void setDebuggable(Context context, boolean enabled)
    {
    	debuggable = enabled;
    }
   
   /**
    * Checks if logger has been enabled for the specified level.
    * 
    * @param   tag         The tag to be verified.         
    * @param   level       the level to check 
    *
    * @return  Returns <code>true</code> if logging is enabled for the
    *          specified level and <code>false</code> otherwise.
    */
   @Override
public boolean isLoggable(String tag, int level)
   {
	   // Android levels are VERBOSE=2 to ERROR=6, and the OR of ERROR, WARN and INFO is 6|5|4 = 7,
	   // so when not debuggable only levels of 7 or more pass.
	   return (debuggable || (Log.ERROR | Log.WARN | Log.INFO) <= level) ;
   }
 
  
   @Override
   protected void log(int level, String tag, String msg, Throwable tr)
   {
       if( isLoggable(tag, level) )
       {
           // Writes to logcat first, then hands the same message to the file logger.
           Log.println(level, tag, (tr == null) ? msg : (msg + "\n" + Log.getStackTraceString(tr)));
           super.log(level,tag,msg,tr);
       }    
   }
}
