/*
 * Plain holder for one third-party type string, with no parcel support and no base class.
 */
package com.selrelor.zigma.model;

public class RequestThirdParty {


    public RequestThirdParty() {

    }

    private String Third_Party_Type;


    public String getThird_Party_Type() {
        return Third_Party_Type;
    }

    public void setThird_Party_Type(String Third_Party_Type) {
        this.Third_Party_Type = Third_Party_Type;
    }
}
