/*
 * Holds a conversation's id, group name and type. TimPlugin builds it from a channel argument map,
 * and it can be written into a Parcel and rebuilt from one.
 */
package com.selrelor.zigma.tim_plugin;

import android.os.Parcel;
import android.os.Parcelable;

public class ZigmaTIMConversation implements Parcelable {
    private String Conversation_Id;
    private String Group_Name;
    private String Type;

   public ZigmaTIMConversation(){

   }

    public String getConversation_Id() {
        return Conversation_Id;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public String getType() {
        return Type;
    }

    public void setConversation_Id(String conversation_Id) {
        Conversation_Id = conversation_Id;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields on the way back.
     */
    protected ZigmaTIMConversation(Parcel in) {
        Conversation_Id = in.readString();
        Group_Name = in.readString();
        Type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Conversation_Id);
        dest.writeString(Group_Name);
        dest.writeString(Type);
    }

    @Override
    public int describeContents() {
        // Zero, since the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<ZigmaTIMConversation> CREATOR = new Creator<ZigmaTIMConversation>() {
        @Override
        public ZigmaTIMConversation createFromParcel(Parcel in) {
            return new ZigmaTIMConversation(in);
        }

        @Override
        public ZigmaTIMConversation[] newArray(int size) {
            return new ZigmaTIMConversation[size];
        }
    };
}
