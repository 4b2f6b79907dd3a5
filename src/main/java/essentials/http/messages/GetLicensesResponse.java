/*
 * Gson shape of the license-list reply: the shared Status plus a Data object whose Licenses array
 * maps to LicenseModel items. Data stays null without a Data key.
 */
package essentials.http.messages;

import com.google.gson.annotations.SerializedName;

import essentials.http.base.models.ApiResponseModel;
import essentials.http.models.LicenseModel;

import java.util.ArrayList;

public class GetLicensesResponse extends ApiResponseModel
{
    @SerializedName("Data")
    public GetLicensesModel Data;

    public GetLicensesResponse()
    {
        super();
    }

    public class GetLicensesModel
    {
        @SerializedName("Licenses")
        public ArrayList<LicenseModel> Licenses;
    }

}
