/*
 * Gson shape of the delete-license reply: the shared Status plus a Data object whose Licenses
 * array maps to LicenseModel items. Data stays null without a Data key.
 */
package essentials.http.messages;

import com.google.gson.annotations.SerializedName;

import essentials.http.base.models.ApiResponseModel;
import essentials.http.models.LicenseModel;

import java.util.ArrayList;

public class DeleteLicenseResponse  extends ApiResponseModel
{
    @SerializedName("Data")
    public DeleteLicenseModel Data;

    public DeleteLicenseResponse()
    {
        super();
    }

    public class DeleteLicenseModel
    {
        @SerializedName("Licenses")
        public ArrayList<LicenseModel> Licenses;
    }
}
