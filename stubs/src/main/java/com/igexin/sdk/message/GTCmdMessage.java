// Stand-in for the Getui push SDK 2.11.x (com.igexin.sdk.message): a command result as GTIntentService.onReceiveCommandResult gets it.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
