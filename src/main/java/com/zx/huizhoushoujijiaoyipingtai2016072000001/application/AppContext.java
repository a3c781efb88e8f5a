/*
 * Keeps the single Application object, the settings read from assets/config.json at start, and the
 * GET requests sent to the vendor server. getInstance is set first in onCreate. serverUrl(query)
 * builds each address, and requestServer sends it and reads the reply with read.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.application;

import android.app.Application;

import com.beanu.arad.core.AppGlobals;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.entity.ModuleConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The application: reads the settings file (assets/config.json) at start.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public ModuleConfig moduleConfig;
    public String subsiteCode;
    public String downloadUrl;
    /** Base URL of the vendor's server, ending in "/". */
    public String serverUrl;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppGlobals.init(this);
        try {
            String json = read(getAssets().open("config.json"));
            Gson gson = new Gson();
            JsonObject settings = gson.fromJson(json, JsonObject.class);
            // Gson binds the module_… keys of the same JSON object to ModuleConfig's fields by
            // name; other keys are ignored and absent flags stay false.
            moduleConfig = gson.fromJson(settings, ModuleConfig.class);
            // These three keys must be present, because get returns null for a missing key and
            // getAsString on it stops the start here.
            subsiteCode = settings.get("subsiteCode").getAsString();
            downloadUrl = settings.get("downloadUrl").getAsString();
            serverUrl = settings.get("serverUrl").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException("config.json can't be read", e);
        }
    }

    /**
     * The vendor server's address for a query such as "mobile.do?act=…", with this subsite's code.
     */
    public String serverUrl(String query) {
        // The query must already hold a "?", since only "&subsiteCode=" is added: with code
        // 2016072000001, "mobile.do?act=shake" becomes serverUrl +
        // "mobile.do?act=shake&subsiteCode=2016072000001".
        return serverUrl + query + "&subsiteCode=" + subsiteCode;
    }

    /**
     * Sends a GET for the query to the vendor server and returns the body. Call it off the main thread.
     */
    public String requestServer(String query) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(query)).openConnection();
        try {
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // "\\A" matches only at the start of input, so the single token is the whole stream;
            // an empty stream has no token and gives "". Closing the Scanner also closes the
            // stream.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
