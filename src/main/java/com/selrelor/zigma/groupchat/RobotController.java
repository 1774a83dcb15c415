package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.model.RobotTextMessage;
import com.selrelor.zigma.groupchat.util.LanguageHelper;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.model.AutoResponseRequest;
import com.selrelor.zigma.model.ResponseDataBean;
import com.selrelor.zigma.utils.net.TaskExecutor;

/**
 * The robot that answers in the chat until an agent takes over: each question goes to the
 * auto-response function, and its answer shows as a line with links.
 */
public class RobotController {
    private final GroupChatActivity activity;
    private boolean robotMode = true;

    public RobotController(GroupChatActivity activity) {
        this.activity = activity;
    }

    public boolean isRobotMode() {
        return robotMode;
    }

    public void send(RobotTextMessage question) {
        AutoResponseRequest request = new AutoResponseRequest();
        request.setText(question.getText());
        request.setUser_Account(UserInfoUtils.getUserAccount());
        request.setUser_Region(UserInfoUtils.getRegionInfo());
        request.setSourceLanguageCode(LanguageHelper.getLanguageCode());
        TaskExecutor.execute(new AutoResponseTask(this, request));
    }

    /** An agent took over: answers still on their way are dropped. */
    public void stop() {
        robotMode = false;
        activity.onRobotStop();
    }

    void onAnswer(ResponseDataBean answer) {
        if (robotMode && answer != null) {
            activity.appendLinkMessage(answer.getResponseText(), answer.getSuperLink());
        }
    }
}
