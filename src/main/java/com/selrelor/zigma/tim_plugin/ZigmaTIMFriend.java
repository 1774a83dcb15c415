/*
 * Plain holder for a friend entry's identifier, remark, add source, add time and wording, group
 * list and custom info map, with a getter and setter for each field.
 */
package com.selrelor.zigma.tim_plugin;

import java.util.List;
import java.util.Map;

public class ZigmaTIMFriend {
    private String Identifier;
    private String Remark;
    private String Add_Source;
    private long Add_Time;
    private String Add_Wording;
    /**
     * Groups and Custom_Info are raw types, so element types go unchecked, and the getters return
     * the stored reference, so callers share and can change the same List and Map.
     */
    private List Groups;
    private Map Custom_Info;

    public String getAdd_Source() {
        return Add_Source;
    }

    public long getAdd_Time() {
        return Add_Time;
    }

    public String getAdd_Wording() {
        return Add_Wording;
    }

    public Map getCustom_Info() {
        return Custom_Info;
    }

    public List getGroups() {
        return Groups;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAdd_Source(String add_Source) {
        Add_Source = add_Source;
    }

    public void setAdd_Time(long add_Time) {
        Add_Time = add_Time;
    }

    public void setAdd_Wording(String add_Wording) {
        Add_Wording = add_Wording;
    }

    public void setCustom_Info(Map custom_Info) {
        Custom_Info = custom_Info;
    }

    public void setGroups(List groups) {
        Groups = groups;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
