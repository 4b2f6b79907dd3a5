/*
 * Base for JSON replies read with Gson: a Status holding a numeric Code and a Message. The
 * constructor creates Status, and Ok() compares Code with the OK API code.
 */
package essentials.http.base.models;

import com.google.gson.annotations.SerializedName;

import essentials.enums.ApiStatusCodes;

public class ApiResponseModel 
{
    @SerializedName("Status")
    public Status Status;

    public boolean Ok()
    {
        return Status.Code == ApiStatusCodes.OK.GetCode();
    }

    public ApiResponseModel()
    {
        Status = new Status();
    }

    public class Status
    {
        @SerializedName("Code")
        public int Code;

        @SerializedName("Message")
        public String Message;
    }
}
