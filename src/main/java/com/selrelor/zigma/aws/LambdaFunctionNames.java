/*
 * String constants, each equal to a method name in LambdaFunctionInterface, so a call made by one
 * of these names reaches the same function as the matching proxy method. Editing one side alone
 * breaks that match.
 */
package com.selrelor.zigma.aws;

public class LambdaFunctionNames {

    /**
     * 获取Sig
     */
    public static final String WEBACK_GET_USER_SIG_FUNCTION = "WeBack_Get_User_Sig";

    /**
     * 聊天机器人
     */
    public static final String WEBACK_CUSTOMER_SERVICE_AUTO_RESPONSE_FUNCTION = "WeBack_Customer_Service_Auto_Response";
    /**
     * 云管机器人
     */
    //用户提交问题
    public static final String YGCS_SUBMIT_QUESTION_FUNCTION = "YGCS_User_Submit_Question";
    //用户解决问题
    public static final String YGCS_PROBLEM_SOLVED_FUNCTION = "YGCS_User_Problem_Solved";
}
