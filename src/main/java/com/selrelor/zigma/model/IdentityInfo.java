/*
 * Holds identity and connection details (provider name, identity pool id, token and its duration,
 * identity id, endpoint, region, a customer service card URL and an MQTT client id) on top of the
 * fields of BaseLambdaResponse, and passes them between Android components as a Parcelable.
 * writeToParcel writes the parent's part first and then the nine own fields in a fixed order,
 * ending with mqttClientId. The protected Parcel constructor reads them back in that same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentityInfo extends BaseLambdaResponse implements Parcelable {


    /**
     * Developer_Provider_Name : developer_provider_name
     * Identity_Pool_Id : identity_pool_id
     * Token : token
     * Identity_Id : identity_id
     * End_Point : "mqtt.example",
     * Token_Duration : 900
     * "Region_Info" : "cn north-1",
     */

    private String Developer_Provider_Name;
    private String Identity_Pool_Id;
    private String Token;
    private String Identity_Id;
    private String End_Point;
    /**
     * Kept as an int and written with writeInt; the sample value is 900, with no unit set by this
     * class.
     */
    private int Token_Duration;
    private String Region_Info;
    /**
     * Not in the sample above but included in the parcel, placed after Region_Info.
     */
    private String Customer_Service_Card_URL;

    public IdentityInfo() {
    }

    public String getCustomer_Service_Card_URL() {
        return Customer_Service_Card_URL;
    }

    public String getDeveloper_Provider_Name() {
        return Developer_Provider_Name;
    }

    public String getEnd_Point() {
        return End_Point;
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public String getIdentity_Pool_Id() {
        return Identity_Pool_Id;
    }

    public String getRegion_Info() {
        return Region_Info;
    }

    public String getToken() {
        return Token;
    }

    public int getToken_Duration() {
        return Token_Duration;
    }

    public void setCustomer_Service_Card_URL(String customer_Service_Card_URL) {
        Customer_Service_Card_URL = customer_Service_Card_URL;
    }

    public void setDeveloper_Provider_Name(String developer_Provider_Name) {
        Developer_Provider_Name = developer_Provider_Name;
    }

    public void setEnd_Point(String end_Point) {
        End_Point = end_Point;
    }

    public void setIdentity_Id(String identity_Id) {
        Identity_Id = identity_Id;
    }

    public void setIdentity_Pool_Id(String identity_Pool_Id) {
        Identity_Pool_Id = identity_Pool_Id;
    }

    public void setRegion_Info(String region_Info) {
        Region_Info = region_Info;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setToken_Duration(int token_Duration) {
        Token_Duration = token_Duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the constructor calls super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Developer_Provider_Name);
        dest.writeString(this.Identity_Pool_Id);
        dest.writeString(this.Token);
        dest.writeString(this.Identity_Id);
        dest.writeString(this.End_Point);
        // The one int among the strings; reading it at another position would corrupt the rest of
        // the stream.
        dest.writeInt(this.Token_Duration);
        dest.writeString(this.Region_Info);
        dest.writeString(this.Customer_Service_Card_URL);
        // mqttClientId is declared at the bottom of the class but is parceled last, after
        // Customer_Service_Card_URL; keep that position in both methods.
        dest.writeString(this.mqttClientId);
    }

    protected IdentityInfo(Parcel in) {
        super(in);
        this.Developer_Provider_Name = in.readString();
        this.Identity_Pool_Id = in.readString();
        this.Token = in.readString();
        this.Identity_Id = in.readString();
        this.End_Point = in.readString();
        this.Token_Duration = in.readInt();
        this.Region_Info = in.readString();
        this.Customer_Service_Card_URL = in.readString();
        // Matches the last write in writeToParcel, so the stream is consumed to the same end
        // point.
        this.mqttClientId = in.readString();
    }

    public static final Parcelable.Creator<IdentityInfo> CREATOR = new Parcelable.Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel source) {
            return new IdentityInfo(source);
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };

    /**
     * Null until setMqttClientId or the Parcel constructor fills it.
     */
    private String mqttClientId;

    public String getMqttClientId() {

        return mqttClientId;
    }

    public void setMqttClientId(String mqttClientId) {
        this.mqttClientId = mqttClientId;
    }
}
