/*
 * Names the two HTTP verbs. GetMethod returns each verb's text, which matches the constant's own
 * name.
 */
package essentials.enums;

/**
 * Each method pairs with the verb that HttpURLConnection.setRequestMethod takes.
 */
public enum HttpMethod {

    GET("GET"),
    POST("POST");

    private String method;

    private HttpMethod(String method){
        this.method = method;
    }

    public String GetMethod(){
        return this.method;
    }

}
