/*
 * Stand-in for Tapjoy's SDK, which no registry serves: just the members called here.
 */
package com.tapjoy.mraid.view;

import com.tapjoy.TJActionRequest;

public class ActionHandler {
    private TJActionRequest request;

    public void handleRequest(TJActionRequest request) {
        this.request = request;
    }
}
