/*
 * Shared HTTP settings: a server base address, connect and read timeouts in milliseconds, and API
 * paths relative to that address. The fields are non-final, so code can change them at run time.
 */
package essentials.http.base;

public class HttpParams {

    public static String SERVER_ADDRESS = "https://books-server.example";
    public static int CONNECT_TIMEOUT = 5000;
    public static int READ_TIMEOUT = 5000;
    public static String GET_LICENSES = "/app/api/books/licenses";
    public static String DELETE_LICENSE = "/app/api/books/deletelicense";
    public static String GET_VIDEO_URL = "/app/api/urls/video";
    public static String CREATE_LICENSE = "/app/api/books/createlicense";
}
