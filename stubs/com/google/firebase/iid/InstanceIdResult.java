// Stand-in for Firebase's InstanceIdResult (Google's push servers are out of reach): the token that
// FirebaseInstanceId hands out.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
