/*
 * Holds a response that lists a family's commonly used things and scenes, together with the
 * family's id and name. The object travels in a Parcel: the parent's data first, then the two
 * strings, then both lists. The lists are written with writeList, which tags each element with its
 * type. The protected constructor reads everything in the same order and creates an empty list
 * before each readList.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResponseCommonlyUsed extends BaseLambdaResponse {

    private String Family_Id;
    private String Family_Name;
    /**
     * After a Parcel round trip this list is never null: a null list comes back empty.
     */
    private List<CommonlyUsedThingBean> CommonlyUsed_Thing;
    private List<CommonlyUsedSceneBean> CommonlyUsed_Scene;

    public ResponseCommonlyUsed() {
    }

    public List<CommonlyUsedSceneBean> getCommonlyUsed_Scene() {
        return CommonlyUsed_Scene;
    }

    public List<CommonlyUsedThingBean> getCommonlyUsed_Thing() {
        return CommonlyUsed_Thing;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getFamily_Name() {
        return Family_Name;
    }

    public void setCommonlyUsed_Scene(List<CommonlyUsedSceneBean> CommonlyUsed_Scene) {
        this.CommonlyUsed_Scene = CommonlyUsed_Scene;
    }

    public void setCommonlyUsed_Thing(List<CommonlyUsedThingBean> CommonlyUsed_Thing) {
        this.CommonlyUsed_Thing = CommonlyUsed_Thing;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setFamily_Name(String Family_Name) {
        this.Family_Name = Family_Name;
    }

    @Override
    public String toString() {
        return "ResponseCommonlyUsed{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Family_Name='" + Family_Name + '\'' +
                ", CommonlyUsed_Thing=" + CommonlyUsed_Thing +
                ", CommonlyUsed_Scene=" + CommonlyUsed_Scene +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Family_Name);
        // Each element is written with a type tag, and Parcelable elements also carry their class
        // name. This lets readList recreate them without a CREATOR passed in.
        dest.writeList(this.CommonlyUsed_Thing);
        // The scene list goes after the thing list, and the constructor must read the two lists in
        // that same order.
        dest.writeList(this.CommonlyUsed_Scene);
    }

    protected ResponseCommonlyUsed(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Family_Name = in.readString();
        // readList fills a list it is given, so an empty one is created first. A written count of
        // -1 adds nothing, so a null list becomes an empty one.
        this.CommonlyUsed_Thing = new ArrayList<CommonlyUsedThingBean>();
        // The class loader is used to resolve the element class names stored in the parcel.
        in.readList(this.CommonlyUsed_Thing, CommonlyUsedThingBean.class.getClassLoader());
        this.CommonlyUsed_Scene = new ArrayList<CommonlyUsedSceneBean>();
        // The scene list is read second, matching the write order. Reading the two lists the other
        // way round would put the wrong elements into each one.
        in.readList(this.CommonlyUsed_Scene, CommonlyUsedSceneBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseCommonlyUsed> CREATOR = new Parcelable.Creator<ResponseCommonlyUsed>() {
        @Override
        public ResponseCommonlyUsed createFromParcel(Parcel source) {
            return new ResponseCommonlyUsed(source);
        }

        @Override
        public ResponseCommonlyUsed[] newArray(int size) {
            return new ResponseCommonlyUsed[size];
        }
    };
}
