package essentials.http.base;

import essentials.network.Connectivity;

/**
 * HttpUtility.onPostExecute calls one of these per request, on the main thread. onError receives
 * -2, an HTTP status, or 444.
 */
public interface IHttpCallback {

    /**
     * Http callback for handle results
     * @param Status Status code
     * @param Message Error message or custom message
     */
    void onError(int Status,String Message);

    /**
     * Http callback for handle success event (http status == 200)
     * @param Json Json string from server response
     */
    void onSuccess(String Json);

    /**
     * Http callback for connectivity
     * @param connectivity Connectivity object
     */
    void onConnectivityFail(Connectivity connectivity);
}
