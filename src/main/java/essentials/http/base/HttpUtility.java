package essentials.http.base;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import essentials.enums.HttpMethod;
import essentials.http.base.models.HttpResponseModel;
import essentials.network.Connectivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asynchronous Http requests for GET and POST methods
 *
 *
 * Allocation of fields is mandatory before the task is executed:
 * Uri, Method, Callback
 * AND REQUIRED FIELD BY METHODS,
 * GET - GetParams
 * POST - PostParams
 *
 *
 */
public class HttpUtility extends AsyncTask<Void, Void, HttpResponseModel> {

    private final Context context;
    private Connectivity connectivity;
    public IHttpCallback callback;
    public String uri;
    public HashMap<String, String> headerParams;
    public HttpMethod method;
    public HashMap<String, String> getParams;
    public JSONObject postParams;

    public HttpUtility(Context context) {
        this.context = context;
    }

    /**
     * Runs off the main thread. The code in the returned model is -2 for failed validation, -1 for
     * no network, 0 for success with the body, and otherwise the positive HTTP status. Null means
     * an exception or a missing body.
     */
    @Override
    protected HttpResponseModel doInBackground(Void... params) {
        // Validation

        if (this.uri == null) {
            // Validation failures return before any network work, so onPostExecute reports them
            // through onError with -2.
            return new HttpResponseModel(-2, "Url can not be null");
        }
        if (this.method == null) {
            return new HttpResponseModel(-2, "Method can not be null");
        }
        if (this.method == HttpMethod.GET && this.getParams == null) {
            return new HttpResponseModel(-2, "Parameters can not be null");
        }
        if (this.method == HttpMethod.POST && this.postParams == null) {
            return new HttpResponseModel(-2, "Parameters can not be null");
        }
        if (callback == null) {
            return new HttpResponseModel(-2, "Callback can not be null");
        }

        // Request

        connectivity = new Connectivity();
        // IsConnected only fills IsGlobalAvailable. The object is kept in a field so
        // onConnectivityFail can receive it.
        connectivity.IsConnected(context);
        if (!connectivity.IsGlobalAvailable) {
            return new HttpResponseModel(-1);
        }

        try {

            // Build GET parameters if method is GET
            StringBuilder uriSb = new StringBuilder(this.uri);
            // Keys and values are URL-encoded as UTF-8. An empty map still appends the '?'.
            if (this.method == HttpMethod.GET) {
                uriSb.append("?");
                for (Map.Entry<String, String> hpmEntry : this.getParams.entrySet()) {
                    uriSb.append("&").append(URLEncoder.encode(hpmEntry.getKey(), "UTF-8")).append("=").append(URLEncoder.encode(hpmEntry.getValue(), "UTF-8"));
                }
            }

            // Instantiate for make or get HttpUrlConnection connection
            HttpURLConnection conn = (HttpURLConnection) new URL(uriSb.toString()).openConnection();

            // Get request method (Get or Post)
            conn.setRequestMethod(this.method.GetMethod());

            // Set timeout
            conn.setConnectTimeout(HttpParams.CONNECT_TIMEOUT);
            conn.setReadTimeout(HttpParams.READ_TIMEOUT);

            // Setting headers
            for (Map.Entry<String, String> hpmEntry : this.headerParams.entrySet()) {
                // headerParams is iterated with no null check, so it must be set before execute,
                // even to an empty map.
                conn.setRequestProperty(hpmEntry.getKey().toString(), hpmEntry.getValue().toString());
            }

            // If method is GET -set header and connect
            if (this.method == HttpMethod.GET) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // For GET the connection is opened here. For POST, getOutputStream opens it.
                conn.connect();
            }


            // If method is POST -set post parameters and write json write to output stream(request)
            if (this.method == HttpMethod.POST) {

                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The body is the JSON text of postParams, written with the default charset.
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");

                // Open and get output stream of connection
                OutputStreamWriter osr = new OutputStreamWriter(conn.getOutputStream());

                // Write json and flush
                osr.write(this.postParams.toString());
                // Flushing sends the body before getResponseCode waits for the reply.
                osr.flush();
                osr.close();
            }

            // Declare http response status code
            int statusCode = conn.getResponseCode();
            //Create an InputStream in order to extract the response object (Response(Ok or Failure))
            InputStream is = null;
            // Collects the response body line by line
            StringBuilder responseBuilder = new StringBuilder();

            // Only 200 counts as success. Other 2xx codes are passed on with their status and
            // reason phrase.
            if (statusCode == HttpURLConnection.HTTP_OK) {

                // Get stream
                is = conn.getInputStream();

                // Create a buffered reader object to read response data by lines
                if (is != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    // Get response body text
                    String line = reader.readLine();
                    while (line != null) {
                        responseBuilder.append(line);
                        // Line breaks are restored as '\n', so a non-empty body always ends with a
                        // newline.
                        responseBuilder.append('\n');
                        line = reader.readLine();
                    }
                    reader.close();
                } else {
                    return null;
                }

                return new HttpResponseModel(0, responseBuilder.toString());
            } else {
                // Any status other than 200 becomes a positive code with the reason phrase, and
                // onPostExecute routes it to onError.
                return new HttpResponseModel(statusCode, conn.getResponseMessage());
            }
        } catch (Exception e) {
            // Timeouts, bad URLs and I/O failures all fall through to return null.
            Log.e("HttpErrorLog", e.getMessage());
        }

        return null;
    }

    // Fetching response status and sever to one of custom callback methods
    @Override
    protected void onPostExecute(HttpResponseModel result) {
        // Runs on the main thread and calls exactly one callback method. A null result and any
        // code below -2 both report 444.
        super.onPostExecute(result);
        if (result != null) {
            // validation or internal error on client
            if (result.Status.Code == -2) {
                callback.onError(result.Status.Code, result.Status.Message);
            }
            // connectivity error
            else if (result.Status.Code == -1) {
                callback.onConnectivityFail(connectivity);
            }
            // success
            else if (result.Status.Code == 0) {
                callback.onSuccess(result.Status.Message);
            }
            // error from server
            else if (result.Status.Code > 0) {
                callback.onError(result.Status.Code, result.Status.Message);
            }
            // other exceptions
            else {
                callback.onError(444, "Error");
            }
        } else {
            callback.onError(444, "Error");
        }
    }
}
