/*
 * Exercises LambdaApi against the in-process Lambda set up by AwsTestSupport. It covers a raw
 * background invoke, the typed calls that return a ResponseBean, a BaseRequestTask run through
 * TaskExecutor, and the thing-shadow lookup. Asynchronous results land in a Reply or a volatile
 * field, and each such test polls with Dart.await until they appear. The typed calls are made
 * straight from the test thread and return their ResponseBean directly.
 */
package com.selrelor.zigma.utils.net;

import static com.selrelor.zigma.Dart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.aws.AwsTestSupport;
import com.selrelor.zigma.Dart.Reply;
import com.selrelor.zigma.model.AutoResponseRequest;
import com.selrelor.zigma.model.BaseLambdaResultInfo;
import com.selrelor.zigma.model.GetSigResult;
import com.selrelor.zigma.model.QuestionRequest;
import com.selrelor.zigma.model.QuestionRequest2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LambdaApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        AwsTestSupport.signIn(tmp.getRoot());
        AwsClientManager.getInstance();
    }

    @Test
    public void invokeOfAnUnknownFunctionReachesError() throws Exception {
        Reply reply = new Reply();
        LambdaApi.invokeInBackground("No_Such_Function", "{}", reply);
        // reply.count rises once a callback has arrived. The error text doubles as the assertion
        // message, so a mismatch shows what came back.
        await(() -> reply.count > 0);
        assertTrue(reply.errorCode, reply.errorCode.contains("Function not found"));
    }

    @Test
    public void typedCallsTellSuccessFromFailure() {
        QuestionRequest sigRequest = new QuestionRequest();
        sigRequest.setIdentifier("ann");
        ResponseBean<GetSigResult> sig = LambdaApi.fetchUserSig(sigRequest);
        assertEquals(ResponseBean.STATUS_SUCCESS, sig.getStatus());
        assertFalse(sig.getObject().getSig().isEmpty());

        QuestionRequest2 question = new QuestionRequest2();
        question.setIM_Identifier("ann");
        HashMap<String, Object> info = new HashMap<>();
        info.put("Subject", "robot stuck");
        question.setQuestion_Info(info);
        assertEquals(ResponseBean.STATUS_SUCCESS, LambdaApi.submitQuestion(question).getStatus());

        // A QuestionRequest2 with no fields set is expected to fail, and that failure still
        // carries a result object with Fail_Reason filled.
        ResponseBean<BaseLambdaResultInfo> solved = LambdaApi.checkProblemSolved(new QuestionRequest2());
        assertNotEquals(ResponseBean.STATUS_SUCCESS, solved.getStatus());
        assertNotNull(solved.getObject().getFail_Reason());

        AutoResponseRequest ask = new AutoResponseRequest();
        ask.setText("charging");
        assertEquals(ResponseBean.STATUS_SUCCESS, LambdaApi.requestAutoResponse(ask).getStatus());
    }

    @Test
    public void requestTasksGetSuccessOrFailureOnTheMainThread() throws Exception {
        SigTask signed = new SigTask("ann");
        // A null identifier is expected to make fetchUserSig fail, which drives the task down its
        // onFailure path.
        SigTask anonymous = new SigTask(null);
        TaskExecutor.execute(signed);
        TaskExecutor.execute(anonymous);
        // Both tasks may finish in either order, and outcome is written only by a callback, so the
        // test waits until both are non-null.
        await(() -> signed.outcome != null && anonymous.outcome != null);
        assertEquals("success on main", signed.outcome);
        assertEquals("failure on main", anonymous.outcome);
    }

    @Test
    public void shadowOfAnUnknownThingRepliesEmpty() throws Exception {
        Reply shadow = new Reply();
        LambdaApi.getThingShadow("never-seen", shadow);
        await(() -> shadow.count > 0);
        // An unknown thing gives an empty string rather than an error.
        assertEquals("", shadow.value);
    }

    /**
     * Records which callback ran and whether it ran on the main looper, so that one string checks
     * both the result path and the thread.
     */
    static class SigTask extends BaseRequestTask<GetSigResult> {
        final String identifier;
        volatile String outcome;

        SigTask(String identifier) {
            this.identifier = identifier;
        }

        /**
         * Returns fetchUserSig's ResponseBean for the given identifier. The test expects the base
         * class to route that result to onSuccess or onFailure.
         */
        @Override
        public ResponseBean<GetSigResult> fetchResult() {
            QuestionRequest request = new QuestionRequest();
            request.setIdentifier(identifier);
            return LambdaApi.fetchUserSig(request);
        }

        @Override
        public void onSuccess(ResponseBean<GetSigResult> result) {
            outcome = "success" + where();
        }

        @Override
        public void onFailure(ResponseBean<GetSigResult> error) {
            outcome = "failure" + where();
        }

        /**
         * Looper.myLooper gives null on a thread without a looper, which also reads as "
         * elsewhere".
         */
        private static String where() {
            return Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere";
        }
    }
}
