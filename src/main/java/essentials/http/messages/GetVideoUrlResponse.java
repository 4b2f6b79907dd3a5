/*
 * Gson shape of the video URL reply: the shared Status plus a Data object that carries a single
 * Url string.
 */
package essentials.http.messages;

import com.google.gson.annotations.SerializedName;

import essentials.http.base.models.ApiResponseModel;

public class GetVideoUrlResponse extends ApiResponseModel
{
    @SerializedName("Data")
    public GetVideoUrlModel Data;

    public GetVideoUrlResponse()
    {
        super();
    }

    public class GetVideoUrlModel
    {
        @SerializedName("Url")
        public String Url;
    }
}
