/*
 * Sends one HTTP request and turns the whole response body into a JSONObject, folding every
 * failure (bad URL, network error, error status, non-JSON body, null arguments) into a null
 * result.
 */
package com.EvmeTia.carsmod.modsmaps.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Fetches a JSON object over HTTP for the loaders. */
public class JSONParser {

    /** GET sends params in the query, POST as a form; gives null on any failure. */
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0)
                    query.append('&');
                // Each key and value is form-encoded, so a space becomes '+': {q="car mods"}
                // builds "q=car+mods"; HashMap iteration order decides the order of the pairs.
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // Any method other than exactly "POST" gets the parameters in the URL.
            boolean post = method.equals("POST");
            if (!post && query.length() > 0)
                url += (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws here for a status of 400 or more, so a 404 also gives null;
            // finally disconnects in every case.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                    body.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            // Text that is not a JSON object, such as "not json", throws JSONException and so also
            // ends as null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
