/*
 * Resolves, stores and reads the SDK environment setting. The setting lives in env.cfg in the app
 * files folder, either as a bare environment name or as a JSON object whose env key names it. When
 * the build's common-host flag is off, getEnvironment reads the env entry of the manifest
 * meta-data instead. setEnvironment writes the file and also saves the bare name in
 * CspEnvironmentStore, and init seeds the file from the bundled csp_env_config.json asset or from
 * the existing file without overwriting.
 */
package com.zenrivio.csp.internal.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenrivio.csp.internal.base.environment.CspEnvironmentStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.solnovik.internal.constants.BuildConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvUtils {

    /**
     * Returned by readEnvFromMetaData when the manifest has no env entry.
     */
    public static final String DEFAULT_ENV = "";

    static final String logTag = "EnvUtils";

    public static final String PROD_ENV = ".";

    public static final String ENV_FILE = "env.cfg";

    public static final String ENV_DIR = "csp";

    public static boolean isCommonHostEnabled() {
        return BuildConfig.COMMONHOST_FLAG;
    }

    /**
     * Returns null for strings that StringUtils rejects and for text that is not a JSON object,
     * such as a bare name like staging.
     */
    private static JSONObject parseJsonConfig(String configString) {
        if (!StringUtils.isValidString(configString)) {
            Tracer.i(logTag, "It is not in json format:" + configString);
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(configString);
        } catch (JSONException e) {
            Tracer.e(logTag, "Not of json object." + e.getMessage());
        }
        return jsonObject;
    }

    private static String getEnvFromJson(JSONObject object) {
        String env = "";
        if (object != null) {
            // A missing env key gives an empty string.
            env = object.optString("env", env);
        }
        return env;
    }

    /**
     * Lines are joined without separators, which suits JSON; returns null when the asset cannot be
     * opened or read.
     */
    private static String readAssetFile(Context context, String name) {
        String buffer = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
            if (is == null) return buffer;
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder fileContent = new StringBuilder();
            while ((line = rd.readLine()) != null) {
                fileContent.append(line);
            }
            buffer = fileContent.toString();
        } catch (IOException e) {
            Tracer.e(logTag, "Reading from asset failed :" + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return buffer;
    }

    /**
     * A JSON config is returned unchanged. A bare name is set as env in the JSON from env.cfg, or
     * failing that in the asset JSON, and the whole object is returned. For example, a file
     * holding {"env":"a","host":"h"} with name b gives {"env":"b","host":"h"}. With neither JSON
     * source, the bare name is kept.
     */
    private static String resolveEnvConfig(Context context, String configString) {
        String result = configString;
        JSONObject jsonObject = EnvUtils.parseJsonConfig(configString);
        if (jsonObject == null) {
            //Read json from cfg file
            jsonObject = parseJsonConfig(readEnvFile(context));
            if (jsonObject != null) {
                JSONObject updatedJson = putEnvInJson(jsonObject, configString);
                result = updatedJson.toString();
            } else {
                //Read json from asset file.
                String json = readAssetFile(context, "csp_env_config.json");
                if (json != null) {
                    jsonObject = parseJsonConfig(json);
                    if (jsonObject != null) {
                        JSONObject jo = putEnvInJson(jsonObject, configString);
                        result = jo.toString();
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                if (result == null) {
                    //Keep the given config string
                    result = configString;
                }
            }
        }
        return result;
    }

    /**
     * For JSON input, returns its env value, or null if the key is missing; any other input comes
     * back as it is.
     */
    private static String getEnvFromConfigString(String configString) {
        String result = configString;
        JSONObject jsonObject = EnvUtils.parseJsonConfig(configString);
        if (jsonObject != null) {
            //Read env from json
            try {
                result = jsonObject.getString("env");
            } catch (JSONException e) {
                Tracer.e(logTag, e.getMessage());
                result = null;
            }
        }
        return result;
    }

    /**
     * Trims and concatenates every line; returns an empty string when the folder or file is
     * missing or reading fails.
     */
    private static String readEnvFile(Context context) {
        String result = "";
        String fileDir = context.getFilesDir().toString();

        File dir = new File(fileDir);

        if (dir.exists()) {
            File file = new File(dir, ENV_FILE);
            if (false == FileUtils.isFileExist(context, file)) {
                return result;
            }
            StringBuilder buffer = new StringBuilder("");
            BufferedReader rd = null;
            try {
                rd = new BufferedReader(new FileReader(file));
                String line;
                while ((line = rd.readLine()) != null) {
                    buffer.append(line.trim());
                }
                rd.close();
                result = buffer.toString().trim();
            } catch (IOException e) {
                Tracer.e(logTag, e.getMessage());
                result = "";
            }
        }
        return result;
    }

    /**
     * A missing meta-data bundle throws the caught NullPointerException and a missing key gives
     * null; both cases end in DEFAULT_ENV.
     */
    private static String readEnvFromMetaData(Context context) {
        String result = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            result = bundle.getString("env");
        } catch (PackageManager.NameNotFoundException e) {
            Tracer.e(logTag, "Failed to load env meta-data, NameNotFoundException");
        } catch (NullPointerException e) {
            Tracer.e(logTag, "Failed to load env meta-data, NullPointerException");
        }
        if (result == null) {
            result = DEFAULT_ENV;
        }
        return result;
    }

    /**
     * Null for a null context, a missing file, or a file holding a bare name.
     */
    public static JSONObject getEnvConfigJson(Context context) {
        if (context == null) {
            return null;
        }
        String config = readEnvFile(context);
        JSONObject configJson = EnvUtils.parseJsonConfig(config);

        return configJson;
    }

    public static final String getEnvFilePath(Context context) {
        if (context == null) {
            return null;
        }
        String fileDir = context.getFilesDir().toString();
        return (fileDir + File.separatorChar + ENV_FILE);
    }

    /**
     * This method retrieves the environment configuration name, from the env file when common host is enabled,
     * otherwise from the Application Manifest.
     *
     * @param context
     * @return Configuration name. Empty String is returned if metadata is not available.
     */
    public static String getEnvironment(Context context) {
        String env = null;
        if (context == null) {
            return null;
        }
        if (isCommonHostEnabled()) {
            String oldConfig = readEnvFile(context);
            Tracer.i(logTag, "Content from file :" + oldConfig);

            JSONObject jsonObject = parseJsonConfig(oldConfig);
            Tracer.i(logTag, "config json = " + jsonObject);

            // A JSON file without an env key yields an empty string; non-JSON content, including
            // the empty result for a missing file, is returned as the name itself.
            if (jsonObject != null) {
                env = getEnvFromJson(jsonObject);
            } else {
                env = oldConfig;
            }
            Tracer.i(logTag, "Returning env = " + env);
        } else {
            env = readEnvFromMetaData(context);
        }
        return env;
    }

    /**
     * Changes the given object in place and returns that same instance.
     */
    private static JSONObject putEnvInJson(JSONObject jsonObject, String env) {
        JSONObject updatedJson = jsonObject;
        try {
            updatedJson.put("env", env);
        } catch (JSONException e) {
            Tracer.e(logTag, e.getMessage());
        }
        return updatedJson;
    }

    /**
     * The asset wins when present; otherwise the current file content is written back through
     * setEnvironment. Overwrite is false, so a bare name never replaces JSON already in the file.
     */
    public static void init(Context appContext) {
        if (appContext == null) {
            return;
        }
        if (isCommonHostEnabled()) {
            String json = EnvUtils.readAssetFile(appContext, "csp_env_config.json");
            Tracer.i(logTag, "init Env value from asset = " + json);
            if (false == StringUtils.isValidString(json)) {
                json = readEnvFile(appContext);
                Tracer.d(logTag, "old config from file : " + json);
            }
            EnvUtils.setEnvironment(appContext, json, false);
        }
    }

    public static void setEnvironment(Context context, String configNameOrJson, boolean overwrite) {
        if (context == null) {
            return;
        }
        Tracer.d(logTag, "Overwrite =" + overwrite + ":Setting environment to =" + configNameOrJson);

        String filesPath = context.getFilesDir().toString();
        File fileDirectory = new File(filesPath);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }

        File envFile = new File(fileDirectory, ENV_FILE);
        boolean isFileExist = FileUtils.isFileExist(context, envFile);
        JSONObject newConfigJson = parseJsonConfig(configNameOrJson);

        // Without overwrite, a bare name does not replace a JSON file, and the method returns
        // before touching the store or the file. Any JSON input, or a bare name over a bare-name
        // file, proceeds.
        if (isFileExist && !overwrite) {
            JSONObject jsonObject = parseJsonConfig(readEnvFile(context));
            if ((jsonObject != null) && (newConfigJson == null)) {
                Tracer.d(logTag, "Returning not setting this environment, because already json present");
                return;
            }
        }

        //Store the environment name in db
        String dbEnv = getEnvFromConfigString(configNameOrJson);
        // The saved name is the env key of a JSON input, or the input itself; a JSON input lacking
        // env saves null.
        Tracer.d(logTag, "Environment to update in db :" + dbEnv);
        CspEnvironmentStore envStore = new CspEnvironmentStore(context);
        envStore.setEnvironment(dbEnv);

        // Resolved before the file is rewritten, so a bare name is merged into the previous JSON
        // from env.cfg.
        String writeEnv = resolveEnvConfig(context, configNameOrJson);

        OutputStreamWriter outputWriter = null;
        try {
            // The file is opened without append, so its old content is replaced, encoded as UTF-8.
            outputWriter = new OutputStreamWriter(
                    new FileOutputStream(fileDirectory + File.separator + ENV_FILE, false), "UTF-8");
            Tracer.d(logTag, "Writing env");
            if (writeEnv != null) {
                outputWriter.write(writeEnv);
            } else {
                // A null resolved config leaves the file empty rather than stopping the write.
                outputWriter.write("");
            }
            outputWriter.flush();
            outputWriter.close();
        } catch (UnsupportedEncodingException e) {
            Tracer.e(logTag, e.getMessage());
        } catch (FileNotFoundException e) {
            Tracer.e(logTag, e.getMessage());
        } catch (IOException e) {
            Tracer.e(logTag, e.getMessage());
        }
    }
}
