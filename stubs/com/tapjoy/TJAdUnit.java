/*
 * Stand-in for Tapjoy's SDK, which no registry serves: just the members called here.
 */
package com.tapjoy;

public class TJAdUnit {
    private TJAdUnitWebViewListener webViewListener;
    private TJAdUnitVideoListener videoListener;

    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }

    public void setWebViewListener(TJAdUnitWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public void setVideoListener(TJAdUnitVideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
