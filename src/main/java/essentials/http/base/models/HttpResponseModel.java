package essentials.http.base.models;

/**
 * Reuses the Status envelope for transport results: a code plus a body or a message.
 */
public class HttpResponseModel extends ApiResponseModel {

    // Http response code
    public HttpResponseModel(int code){
        this.Status.Code = code;
    }

    // Http response code and message
    public HttpResponseModel(int code,String message){
        this(code);
        this.Status.Message =message;
    }
}
