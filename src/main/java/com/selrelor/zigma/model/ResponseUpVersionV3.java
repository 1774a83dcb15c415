/*
 * Carries a list of LatestVersionBean entries alongside the BaseLambdaResponse fields and passes
 * them through an Android Parcel, superclass part first, then the list.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseUpVersionV3 extends BaseLambdaResponse implements Parcelable{
    public ResponseUpVersionV3() {
    }

    private List<LatestVersionBean> Latest_Version;

    public List<LatestVersionBean> getLatest_Version() {
        return Latest_Version;
    }

    public void setLatest_Version(List<LatestVersionBean> Latest_Version) {
        this.Latest_Version = Latest_Version;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written with its own writeToParcel, and a null list is written as a
        // marker. The constructor below rebuilds the elements with LatestVersionBean.CREATOR and
        // gets null back for that marker.
        dest.writeTypedList(this.Latest_Version);
    }

    protected ResponseUpVersionV3(Parcel in) {
        super(in);
        this.Latest_Version = in.createTypedArrayList(LatestVersionBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseUpVersionV3> CREATOR = new Parcelable.Creator<ResponseUpVersionV3>() {
        @Override
        public ResponseUpVersionV3 createFromParcel(Parcel source) {
            return new ResponseUpVersionV3(source);
        }

        @Override
        public ResponseUpVersionV3[] newArray(int size) {
            return new ResponseUpVersionV3[size];
        }
    };
}
