/*
 * Declares the remote functions the app calls through the AWS Mobile SDK Lambda invoker. A proxy
 * built for this interface, for example by LambdaInvokerFactory, turns each @LambdaFunction method
 * into an invocation of the function whose name equals the method name. It serializes the argument
 * to JSON and deserializes the reply into the return type. Calls on that proxy block until the
 * function answers, and a function-side error is thrown from the call. Typed model classes cover
 * most calls, while the speaker, voice-package and history-map calls pass raw maps or Gson
 * JsonObjects.
 */
package com.selrelor.zigma.aws;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;
import com.google.gson.JsonObject;
import com.selrelor.zigma.model.AutoResponseRequest;
import com.selrelor.zigma.model.AutoResponseResult;
import com.selrelor.zigma.model.BaseLambdaRequest;
import com.selrelor.zigma.model.BaseLambdaResponse;
import com.selrelor.zigma.model.BaseLambdaResultInfo;
import com.selrelor.zigma.model.BaseRequest;
import com.selrelor.zigma.model.BaseRequestQueryBean;
import com.selrelor.zigma.model.ChangePassword;
import com.selrelor.zigma.model.CheckVersionResponse;
import com.selrelor.zigma.model.GetSigResult;
import com.selrelor.zigma.model.LambdaWeatherRequest;
import com.selrelor.zigma.model.LambdaWeatherResponse;
import com.selrelor.zigma.model.NickNameResponse;
import com.selrelor.zigma.model.QuestionRequest;
import com.selrelor.zigma.model.QuestionRequest2;
import com.selrelor.zigma.model.RequestAddAuto;
import com.selrelor.zigma.model.RequestAddCountdown;
import com.selrelor.zigma.model.RequestAddFamily;
import com.selrelor.zigma.model.RequestAddNewRoom;
import com.selrelor.zigma.model.RequestAddScreen;
import com.selrelor.zigma.model.RequestAllScene;
import com.selrelor.zigma.model.RequestAllThing;
import com.selrelor.zigma.model.RequestAutoInfo;
import com.selrelor.zigma.model.RequestCountDownDetail;
import com.selrelor.zigma.model.RequestCurrentMap;
import com.selrelor.zigma.model.RequestDeleteAuto;
import com.selrelor.zigma.model.RequestDeleteContact;
import com.selrelor.zigma.model.RequestDeleteCountdown;
import com.selrelor.zigma.model.RequestDeleteFamily;
import com.selrelor.zigma.model.RequestDeleteRoom;
import com.selrelor.zigma.model.RequestDeleteScene;
import com.selrelor.zigma.model.RequestDeleteThing;
import com.selrelor.zigma.model.RequestExecuteScene;
import com.selrelor.zigma.model.RequestFamilyAuto;
import com.selrelor.zigma.model.RequestGetLatestVersion;
import com.selrelor.zigma.model.RequestQueryRoom;
import com.selrelor.zigma.model.RequestRoomDevice;
import com.selrelor.zigma.model.RequestSceneByRoom;
import com.selrelor.zigma.model.RequestSceneDetail;
import com.selrelor.zigma.model.RequestShareThing;
import com.selrelor.zigma.model.RequestThingContact;
import com.selrelor.zigma.model.RequestThingMove;
import com.selrelor.zigma.model.RequestThirdParty;
import com.selrelor.zigma.model.RequestUpdateAutoInfo;
import com.selrelor.zigma.model.RequestUpdateCountdown;
import com.selrelor.zigma.model.RequestUpdateFamily;
import com.selrelor.zigma.model.RequestUpdateRoom;
import com.selrelor.zigma.model.RequestUpdateScreen;
import com.selrelor.zigma.model.RequestUpdateThing;
import com.selrelor.zigma.model.ResponseAllScene;
import com.selrelor.zigma.model.ResponseAllThing;
import com.selrelor.zigma.model.ResponseAutoInfo;
import com.selrelor.zigma.model.ResponseCommonlyUsed;
import com.selrelor.zigma.model.ResponseCountDownDetail;
import com.selrelor.zigma.model.ResponseFamilyAuto;
import com.selrelor.zigma.model.ResponseQueryContact;
import com.selrelor.zigma.model.ResponseQueryCountDown;
import com.selrelor.zigma.model.ResponseQueryFamily;
import com.selrelor.zigma.model.ResponseQueryRoom;
import com.selrelor.zigma.model.ResponseRoomDevices;
import com.selrelor.zigma.model.ResponseSceneDetail;
import com.selrelor.zigma.model.ResponseTimestamp;
import com.selrelor.zigma.model.ResultGetLatestVersion;
import com.selrelor.zigma.model.ResultQuerySceneByRoom;
import com.selrelor.zigma.model.ResultThirdParty;
import com.selrelor.zigma.model.UpVersionRequestInfo;
import com.selrelor.zigma.model.UpdateNickNameRequest;

import java.util.HashMap;

/**
 * Method names are the wire contract, so any change to a method's spelling or case makes the proxy
 * call a different function.
 */
public interface LambdaFunctionInterface {
    /**
     * The annotation sets no functionName, so the invoked name comes from the method itself and
     * the Device_ prefix is sent exactly as written.
     */
    @LambdaFunction
    BaseLambdaResponse  Device_Get_Current_Map(RequestCurrentMap requestCurrentMap);
    //聊天机器人
    @LambdaFunction
    AutoResponseResult WeBack_Customer_Service_Auto_Response(AutoResponseRequest request);
    /**
     * The same function name is held in LambdaFunctionNames.WEBACK_GET_USER_SIG_FUNCTION; both
     * must stay identical for the two routes to reach one function.
     */
    @LambdaFunction
    GetSigResult WeBack_Get_User_Sig(QuestionRequest request);
    //云管机器人
    @LambdaFunction
    BaseLambdaResultInfo YGCS_User_Submit_Question(QuestionRequest2 request);
    /**
     * This takes the same QuestionRequest2 as the submit call above. Like that call, it returns
     * BaseLambdaResultInfo rather than the BaseLambdaResponse that most Zigma_ calls use.
     */
    @LambdaFunction
    BaseLambdaResultInfo YGCS_User_Problem_Solved(QuestionRequest2 request);

    @LambdaFunction
    LambdaWeatherResponse Zigma_Get_Weather(LambdaWeatherRequest request);

    // gets the time from the server
    @LambdaFunction
    ResponseTimestamp Zigma_Get_Timestamp(BaseLambdaRequest request);

    @LambdaFunction
    ResponseQueryRoom Zigma_User_Query_Room_By_Family(RequestQueryRoom request);

    /**
     * The argument is the plain BaseLambdaRequest, the same type used by the timestamp and family
     * queries, so nothing call-specific is sent beyond that type's fields.
     */
    @LambdaFunction
    ResponseCommonlyUsed Zigma_User_Query_Family_CommonlyUsed(BaseLambdaRequest request);

    /**
     * From here through the countdown calls, each method takes its own request model, with one
     * exception, Zigma_User_Query_Countdown_By_Family. Queries return a dedicated Response or
     * Result model. Add, update, delete, move and execute calls return the shared
     * BaseLambdaResponse.
     */
    @LambdaFunction
    BaseLambdaResponse Zigma_User_Add_Room_By_Family(RequestAddNewRoom requestAddNewRoom);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_RoomInfo_By_Family(RequestUpdateRoom request);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Room_By_Family(RequestDeleteRoom request);

    @LambdaFunction
    ResponseAllThing Zigma_User_Query_All_Thing_By_Family(RequestAllThing request);

    @LambdaFunction
    ResponseRoomDevices Zigma_User_Query_Thing_By_Room(RequestRoomDevice request);
    
    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_Thing_Room_For_Thing(RequestThingMove request);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_ThingInfo_By_Room(RequestUpdateThing updateThing);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Thing_By_Room(RequestDeleteThing deleteThing);

    /**
     * The family-wide scene list returns ResponseAllScene, while the per-room variant below
     * returns a separate ResultQuerySceneByRoom model.
     */
    @LambdaFunction
    ResponseAllScene Zigma_User_Query_Scene_By_Family(RequestAllScene allScene);

    @LambdaFunction
    ResultQuerySceneByRoom Zigma_User_Query_Scene_By_Family_Room(RequestSceneByRoom sceneByRoom);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Add_Scene_By_Family(RequestAddScreen addScreen);

    @LambdaFunction
    ResponseSceneDetail Zigma_User_Query_SceneInfo_By_SceneId(RequestSceneDetail detailScene);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_SceneInfo_By_SceneId(RequestUpdateScreen updateScreen);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Scene_By_SceneId(RequestDeleteScene deleteScene);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Execute_Scene_By_SceneId(RequestExecuteScene executeScene);

    @LambdaFunction
    ResponseFamilyAuto Zigma_User_Query_Auto_By_Family(RequestFamilyAuto autoInfo);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_AutoInfo_By_AutoId(RequestUpdateAutoInfo requestUpdateAutoInfo);

    @LambdaFunction
    ResponseAutoInfo Zigma_User_Query_AutoInfo_By_AutoId(RequestAutoInfo autoInfo);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Auto_By_AutoId(RequestDeleteAuto deleteAuto);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Add_Auto_By_Family(RequestAddAuto addAuto);

    /**
     * Countdown query, update and delete are keyed by automation id in the function name, but they
     * use their own countdown request models rather than the automation ones.
     */
    @LambdaFunction
    ResponseCountDownDetail Zigma_User_Query_CountdownInfo_By_AutoId(RequestCountDownDetail countDownDetail);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_CountdownInfo_By_AutoId(RequestUpdateCountdown requestUpdateCountdown);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Countdown_By_AutoId(RequestDeleteCountdown deleteTimingAuto);

    /**
     * The argument is the generic BaseRequestQueryBean, not a countdown-specific model like those
     * of its add, update and delete neighbours.
     */
    @LambdaFunction
    ResponseQueryCountDown Zigma_User_Query_Countdown_By_Family(BaseRequestQueryBean baseRequest);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Add_Countdown_By_Family(RequestAddCountdown requestAddTimingAuto);

    /**
     * Listing families takes only BaseLambdaRequest. Add, update and delete each take their own
     * model, and all three return BaseLambdaResponse.
     */
    @LambdaFunction
    ResponseQueryFamily Zigma_User_Query_Family(BaseLambdaRequest baseLambdaRequest);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_FamilyInfo(RequestUpdateFamily requestUpdateFamily);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Delete_Family(RequestDeleteFamily requestDeleteFamily);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Add_Family(RequestAddFamily requestAddFamily);

    @LambdaFunction
    ResponseQueryContact Zigma_Admin_Query_Thing_Contact(RequestThingContact requestThingContact);

    @LambdaFunction
    BaseLambdaResponse Zigma_Admin_Share_Thing(RequestShareThing requestShareThing);

    @LambdaFunction
    BaseLambdaResponse Zigma_Admin_Delete_Thing_Contact(RequestDeleteContact requestDeleteContact);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Change_Password(ChangePassword requestChangePassword);

    /**
     * The nickname read takes BaseRequest, a type used nowhere else in this interface, while the
     * update below takes UpdateNickNameRequest.
     */
    @LambdaFunction
    NickNameResponse Zigma_User_Query_Nickname(BaseRequest request);

    @LambdaFunction
    BaseLambdaResponse Zigma_User_Update_Nickname(UpdateNickNameRequest request);

    /*********speaker******************/
    @LambdaFunction
    JsonObject Speaker_Get_Echo_Auth_URL(HashMap<String, Object> map);
    /**
     * Speaker calls send a HashMap that the binder serializes into a JSON object and return a raw
     * Gson JsonObject, so key names and value types are not checked at compile time.
     */
    @LambdaFunction
    JsonObject Speaker_Alexa_Activation(HashMap<String, Object> map);
    /**
     * Unlike the neighbouring map calls, values here are typed String, so this request cannot
     * carry numbers or nested objects.
     */
    @LambdaFunction
    JsonObject Speaker_Alexa_App2App_Auth(HashMap<String, String> params);



    /*****************音色相关接口***************/
    @LambdaFunction
    JsonObject Zigma_Create_Custom_VoicePackage(HashMap<String, Object> map);

    /**
     * The voice-package calls share the map-in, JsonObject-out shape, so each caller must build
     * the key names that the matching function expects.
     */
    @LambdaFunction
    JsonObject Zigma_Delete_Custom_VoicePackage(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Get_VoicePackageItems_By_ChassisType(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Modify_Custom_VoicePackage_Itmes(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Update_Custom_VoicePackage_Info(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Generate_Custom_VoicePackage(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Get_Thing_VoicePackage(HashMap<String, Object> map);

    @LambdaFunction
    JsonObject Zigma_Get_Device_Status_Statistics(HashMap<String, Object> map);

    //History Map回放相关接口
    @LambdaFunction
    JsonObject Zigma_Get_History_Map_Statistics(JsonObject jsonObject);
    /**
     * History-map calls take a ready-built Gson JsonObject rather than a map, and that tree is
     * sent as the request body.
     */
    @LambdaFunction
    JsonObject Zigma_Get_History_Map_List(JsonObject jsonObject);
    @LambdaFunction
    JsonObject Zigma_Get_Specify_History_Map(JsonObject jsonObject);
    @LambdaFunction
    JsonObject Zigma_Get_History_Map_By_Timestamp_Interval(JsonObject jsonObject);
    /**
     * The delete call returns a JsonObject like the reads, so its outcome is read from the
     * returned JSON rather than from a typed result.
     */
    @LambdaFunction
    JsonObject Zigma_Delete_History_Map(JsonObject jsonObject);


    /**
     * The firmware check and the app version check below use separate request and result models,
     * typed rather than raw JSON.
     */
    @LambdaFunction
    CheckVersionResponse Zigma_Thing_Upgrade_Version_Detection(UpVersionRequestInfo data);  //硬件固件升级接口

    @LambdaFunction
    ResultGetLatestVersion Zigma_App_Get_Latest_Version(RequestGetLatestVersion data); //app升级接口

    //第三方相关接口
    @LambdaFunction
    ResultThirdParty Zigma_Get_Third_Party(RequestThirdParty data);


}
