/*
 * Keeps an instrumentation on/off flag and a frequency in a two-line UTF-8 file, instru.cfg, in
 * the app's files directory, and seeds that file from the BuildConfig defaults. init writes the
 * file only if it is absent, then reads it back through isInstruEnabled. If the file's flag
 * disagrees with the build default, the file wins: BuildConfig.INSTRU_FLAG is replaced and
 * CoreUtils.initialized is cleared. Each successful read also overwrites
 * BuildConfig.INSTRU_FREQUENCY with the second line when that line parses as an int.
 */
package com.zenrivio.csp.internal.base.utils;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.solnovik.internal.constants.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class InstruUtils
{
   final static String TAG = "InstruUtils";
   public final static String INSTRU_FLAG_FILE ="instru.cfg";
   /**
    * Exact first-line text that reads as enabled; it is compared case-sensitively after trimming,
    * so "c2cinstru", "true" or an empty line all read as off.
    */
   public final static String INSTRU_FLAG_TRUE ="C2CINSTRU";

   /**
    * Initialize core with the instrumentation settings
    * @param sContext Context
    */
   public static void init(Context sContext)
   {
      if(sContext == null)
         return;
      
      //Get the default flag here
      boolean sInstruFlag = BuildConfig.INSTRU_FLAG;
      int sInstruFreq = BuildConfig.INSTRU_FREQUENCY;

      //Update instru.cfg if not present!
      setInstruFlagAndFrequency(sContext, sInstruFlag,sInstruFreq,false);
      boolean instruFlag = isInstruEnabled(sContext);
      
      //Get instru flag from config
      if(sInstruFlag != instruFlag)
      {
         CoreUtils.initialized = false;
         BuildConfig.INSTRU_FLAG = instruFlag;
      }
   }

   /**
    * Is Instrumentation enabled?
    * @param ctx Context
    * @return if enabled returns true else false
    */
   public static boolean isInstruEnabled(Context ctx)
   {
      if(ctx == null)
         return false;
      
      final String dsPath = ctx.getFilesDir().toString();
      File dir = new File(dsPath);
      // Without a files directory there is no file to read, so the current BuildConfig value is
      // returned, which init may already have replaced.
      if(!dir.exists())
         return BuildConfig.INSTRU_FLAG;

      File instruFile = new File(dir, INSTRU_FLAG_FILE);

      if (!FileUtils.isFileExist(ctx, instruFile))
      {
         return BuildConfig.INSTRU_FLAG;
      }
      else
      {
         StringBuilder instruFlagOnFile = new StringBuilder();
         StringBuilder instruFreqOnFile = new StringBuilder();
         BufferedReader reader = null;

         // 1. Read the instruFlagOnFile & instruFreqOnFile from file if present
         try
         {
            reader = new BufferedReader(new FileReader(instruFile));

            String sCurrentLine = reader.readLine();
            if (sCurrentLine != null)
            {
               instruFlagOnFile.append(sCurrentLine.trim());
            }
            sCurrentLine = reader.readLine();
            if (sCurrentLine != null)
            {
               instruFreqOnFile.append(sCurrentLine.trim());
               try
               {
                  // A side effect of reading: a second line such as "abc" or "" throws here, is
                  // logged, and the previous frequency is kept while the flag is still returned.
                  BuildConfig.INSTRU_FREQUENCY = Integer.parseInt(instruFreqOnFile.toString().trim());

               }
               catch (Exception e)
               {
                  Tracer.e(TAG, e.getMessage());
               }
            }

            try
            {
               reader.close();
               
               String sInstruFlag = instruFlagOnFile.toString().trim();

               // An empty file leaves the builder empty, so the flag reads as off rather than
               // falling back to the build default.
               if ((sInstruFlag != null) && (sInstruFlag.contentEquals(INSTRU_FLAG_TRUE)))  
               {
                  return true;
               } 
               else 
               {
                  return false;
               }
            }
            catch (IOException e)
            {
               Tracer.e(TAG, e.getMessage());
            }
         }
         catch (IOException e)
         {
            Tracer.e(TAG, e.getMessage());
         }
         finally
         {
            if (reader != null)
            {
               try
               {
                  reader.close();
               }
               catch (IOException e)
               {
                  Tracer.e(TAG, e.getMessage());
               }
            }
         }
      }
      // Reached only when opening or reading the file throws an IOException.
      return BuildConfig.INSTRU_FLAG;
   }

   /**
    * To get the instru flag on file
    * @param ctx Context
    * @return if available in file, that is returned otherwise default flag is
    *         used.
    */
   public static boolean getInstruFlag(Context ctx)
   {
      if(ctx == null)
         return false;

      // The result is true if either the build flag or the file says on, so here a file saying off
      // cannot override a true build flag.
      boolean isEnabled = BuildConfig.INSTRU_FLAG;

      if (isInstruEnabled(ctx))
         isEnabled = true;          

      return isEnabled;
   }

   /**
    * Writes instru feature flag and frequency (ON/OFF) in the instru.cfg file
    * @param ctx Context
    * @param mInstruFlag write to file flag
    * @param mInstruFreq write to file frequency
    * @param reset flag to reset the file 
    */
   public static void setInstruFlagAndFrequency(Context ctx, boolean mInstruFlag, int mInstruFreq, boolean reset)
   {
      if(ctx == null)
         return;
      OutputStreamWriter outFile = null;
      final String dsPath = ctx.getFilesDir().toString();
      File dir = new File(dsPath);
      if(!dir.exists())
         dir.mkdirs();
      File instruFile = new File(dir, INSTRU_FLAG_FILE);
      // An existing file is left untouched unless reset is true.
      if (FileUtils.isFileExist(ctx, instruFile) && !reset)
         return;
      try
      {
         // Opened with append=false, so the whole file is replaced.
         outFile = new OutputStreamWriter(new FileOutputStream((dir + File.separator + INSTRU_FLAG_FILE), false), "UTF-8");

         if(mInstruFlag)
            outFile.write(INSTRU_FLAG_TRUE);
         else
            outFile.write(String.valueOf(mInstruFlag));

         // The frequency must be on the second line to match the order in which isInstruEnabled
         // reads it.
         outFile.write(System.getProperty("line.separator"));
         outFile.write(String.valueOf(mInstruFreq));
         outFile.flush();
         outFile.close();
      }
      catch (UnsupportedEncodingException e)
      {
         Tracer.e(TAG, e.getMessage());
      }
      catch (FileNotFoundException e)
      {
         Tracer.e(TAG, e.getMessage());
      }
      catch (IOException e)
      {
         Tracer.e(TAG, e.getMessage());
      }
      finally
      {
         if (outFile != null)
         {
            try
            {
               outFile.close();
            }
            catch (IOException e)
            {
               Tracer.e(TAG, e.getMessage());
            }
         }
      }
   }
}
