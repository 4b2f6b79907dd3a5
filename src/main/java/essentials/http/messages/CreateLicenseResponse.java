/*
 * Gson shape of the create-license reply: the shared Status plus a Data object whose Licenses
 * array maps to LicenseModel items. Data stays null when the reply has no Data key.
 */
package essentials.http.messages;

import com.google.gson.annotations.SerializedName;

import essentials.http.base.models.ApiResponseModel;
import essentials.http.models.LicenseModel;

import java.util.ArrayList;

public class CreateLicenseResponse extends ApiResponseModel
{
    @SerializedName("Data")
    public CreateLicenseModel Data;

    public CreateLicenseResponse()
    {
        super();
    }

    public class CreateLicenseModel
    {
        @SerializedName("Licenses")
        public ArrayList<LicenseModel> Licenses;
    }
}
