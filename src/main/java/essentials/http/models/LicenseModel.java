/*
 * Gson shape of one license entry: book name, expiration date and license value, all kept as
 * strings.
 */
package essentials.http.models;

import com.google.gson.annotations.SerializedName;

public class LicenseModel
{
    @SerializedName("BookName")
    public String BookName;

    @SerializedName("ExpirationDate")
    public String ExpirationDate;

    @SerializedName("License")
    public String License;
}
