/*
 * Supplies three Tapjoy-specific answers through the AdapterBase overrides: the SDK version from
 * Tapjoy.getVersion, a fresh map from string keys to handler objects that each hold this adapter,
 * and a lookup from a class-name string to a Tapjoy or MRAID class. Every key is a static string
 * computed once at class load through StringFog.decrypt, so the handler map and resolveClass match
 * only names equal to those computed values. resolveClass returns null for any name it does not
 * list.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;

public final class TapjoyAdapter extends AdapterBase {

    /**
     * These eight keys are used only by getHandlers, one per handler; resolveClass never checks
     * them.
     */
    public static final String keyAdUnitHandler = StringFog.decrypt("", "");
    public static final String keyWebViewBaseHandler = StringFog.decrypt("", "");
    public static final String keyActionHandler = StringFog.decrypt("", "");
    public static final String keyBrowserHandler = StringFog.decrypt("", "");
    public static final String keyContentHandler = StringFog.decrypt("", "");
    public static final String keyPlacementHandler = StringFog.decrypt("", "");
    public static final String keyWebViewAltHandler = StringFog.decrypt("", "");
    public static final String keyWebViewHandler = StringFog.decrypt("", "");

    /**
     * resolveClass keys for activities. Each plain key and its Alt partner give the same activity
     * class, while keyPlacementData alone gives TJPlacementData.
     */
    public static final String keyAdUnitActivity = StringFog.decrypt("", "");
    public static final String keyAdUnitActivityAlt = StringFog.decrypt("", "");
    public static final String keyContentActivity = StringFog.decrypt("", "");
    public static final String keyContentActivityAlt = StringFog.decrypt("", "");
    public static final String keyPlacementData = StringFog.decrypt("", "");

    /**
     * More resolveClass keys: both web-view keys give TJWebView, and each of the other five gives
     * its own class (JS bridge, currency, placement, action request, award-currency listener).
     */
    public static final String keyWebViewClass = StringFog.decrypt("", "");
    public static final String keyWebViewClassAlt = StringFog.decrypt("", "");
    public static final String keyJsBridge = StringFog.decrypt("", "");
    public static final String keyCurrency = StringFog.decrypt("", "");
    public static final String keyPlacementClass = StringFog.decrypt("", "");
    public static final String keyActionRequest = StringFog.decrypt("", "");
    public static final String keyAwardCurrencyListener = StringFog.decrypt("", "");

    /**
     * Keys for the ad-unit class and the listener interfaces, each resolving to one class, plus
     * the two MRAID view keys, which both resolve to MraidView.
     */
    public static final String keyAdUnitClass = StringFog.decrypt("", "");
    public static final String keyPlacementListener = StringFog.decrypt("", "");
    public static final String keyVideoListener = StringFog.decrypt("", "");
    public static final String keyWebViewListener = StringFog.decrypt("", "");
    public static final String keyAdUnitVideoListener = StringFog.decrypt("", "");
    public static final String keyPlacementVideoListener = StringFog.decrypt("", "");
    public static final String keyMraidView = StringFog.decrypt("", "");
    public static final String keyMraidViewAlt = StringFog.decrypt("", "");

    /**
     * Paired keys: both action-handler keys give the MRAID ActionHandler, both browser keys give
     * Browser, and both split-web-view keys give TJSplitWebView.
     */
    public static final String keyActionHandlerAlt = StringFog.decrypt("", "");
    public static final String keyActionHandlerAltTwo = StringFog.decrypt("", "");
    public static final String keyBrowserAlt = StringFog.decrypt("", "");
    public static final String keyBrowserAltTwo = StringFog.decrypt("", "");
    public static final String keySplitWebView = StringFog.decrypt("", "");
    public static final String keySplitWebViewAlt = StringFog.decrypt("", "");

    /**
     * sdkInfo is only passed on to AdapterBase; beyond the static keys this class keeps no state
     * of its own.
     */
    public TapjoyAdapter(String sdkInfo) {
        super(sdkInfo);
    }

    @Override
    public final String getVersion() {
        // Read from the linked Tapjoy SDK on each call rather than cached.
        return Tapjoy.getVersion();
    }

    @Override
    public final HashMap getHandlers() {
        // A new map is built on every call, so callers never share handler instances; each handler
        // is built with this adapter. If two keys computed to the same string, the later put would
        // replace the earlier handler.
        HashMap handlers = new HashMap();
        handlers.put(keyAdUnitHandler, new AdUnitHandler(this));
        handlers.put(keyWebViewBaseHandler, new WebViewHandler(this));
        handlers.put(keyActionHandler, new ActionHandlerFactory(this));
        handlers.put(keyBrowserHandler, new BrowserHandler(this));
        handlers.put(keyContentHandler, new ContentHandler(this));
        handlers.put(keyPlacementHandler, new PlacementHandler(this));
        // The pairing goes by key, not by similar names: keyWebViewHandler gets
        // WebViewClassHandler and keyWebViewAltHandler gets AdUnitClassHandler.
        handlers.put(keyWebViewHandler, new WebViewClassHandler(this));
        handlers.put(keyWebViewAltHandler, new AdUnitClassHandler(this));
        return handlers;
    }

    @Override
    public final Class resolveClass(String className) {
        // 65535, the largest char value, marks no match: no case of the second switch handles it,
        // so it reaches default and yields null.
        char c = 65535;
        // Two-stage lookup: this switch narrows by String.hashCode and confirms with equals,
        // storing a small index in c, and the second switch turns that index into a Class. A name
        // resolves only when its hash equals a case label and its text equals the paired key. A
        // null className throws NullPointerException here.
        switch (className.hashCode()) {
            case -1983375197:
                if (className.equals(keyActionRequest)) {
                    c = 22;
                    break;
                }
                break;
            case -1687314074:
                if (className.equals(keyBrowserAltTwo)) {
                    c = 8;
                    break;
                }
                break;
            case -1640254126:
                if (className.equals(keyContentActivity)) {
                    c = 2;
                    break;
                }
                break;
            case -1628534628:
                if (className.equals(keyMraidView)) {
                    c = 9;
                    break;
                }
                break;
            case -1429063965:
                if (className.equals(keyPlacementListener)) {
                    c = 14;
                    break;
                }
                break;
            case -1414965228:
                if (className.equals(keyActionHandlerAlt)) {
                    c = 5;
                    break;
                }
                break;
            case -1147119309:
                if (className.equals(keyWebViewClassAlt)) {
                    c = 12;
                    break;
                }
                break;
            case -872754855:
                if (className.equals(keyPlacementData)) {
                    c = 4;
                    break;
                }
                break;
            case -721136035:
                if (className.equals(keyAdUnitClass)) {
                    c = 13;
                    break;
                }
                break;
            case -668579974:
                // Example: a className equal to keyMraidViewAlt whose hashCode is -668579974 sets
                // c to 10, and in the second switch case 10 shares the MraidView.class return with
                // case 9.
                if (className.equals(keyMraidViewAlt)) {
                    c = 10;
                    break;
                }
                break;
            case -593336436:
                if (className.equals(keyAwardCurrencyListener)) {
                    c = 23;
                    break;
                }
                break;
            case -217417742:
                if (className.equals(keyActionHandlerAltTwo)) {
                    c = 6;
                    break;
                }
                break;
            case 178410181:
                if (className.equals(keySplitWebViewAlt)) {
                    c = 25;
                    break;
                }
                break;
            case 206635148:
                if (className.equals(keyAdUnitActivity)) {
                    c = 0;
                    break;
                }
                break;
            case 268330895:
                if (className.equals(keyJsBridge)) {
                    c = 19;
                    break;
                }
                break;
            case 327820672:
                if (className.equals(keyPlacementVideoListener)) {
                    c = 18;
                    break;
                }
                break;
            case 705136807:
                if (className.equals(keyCurrency)) {
                    c = 20;
                    break;
                }
                break;
            case 741045788:
                if (className.equals(keyAdUnitActivityAlt)) {
                    c = 1;
                    break;
                }
                break;
            case 832039888:
                if (className.equals(keyWebViewListener)) {
                    c = 16;
                    break;
                }
                break;
            case 906946425:
                if (className.equals(keyVideoListener)) {
                    c = 15;
                    break;
                }
                break;
            case 1317517621:
                if (className.equals(keySplitWebView)) {
                    c = 24;
                    break;
                }
                break;
            case 1504750787:
                if (className.equals(keyWebViewClass)) {
                    c = 11;
                    break;
                }
                break;
            case 1519750415:
                if (className.equals(keyPlacementClass)) {
                    c = 21;
                    break;
                }
                break;
            case 1815593736:
                if (className.equals(keyBrowserAlt)) {
                    c = 7;
                    break;
                }
                break;
            case 1891461874:
                if (className.equals(keyAdUnitVideoListener)) {
                    c = 17;
                    break;
                }
                break;
            case 2041573826:
                if (className.equals(keyContentActivityAlt)) {
                    c = 3;
                    break;
                }
                break;
        }
        // Indexes that share a class are stacked as fall-through cases, so 0 and 1 both return
        // TJAdUnitActivity, and likewise 2/3, 5/6, 7/8, 9/10, 11/12 and 24/25; every other index
        // maps to its own class.
        switch (c) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                // Index 16 gives the nested web-view listener interface of TJAdUnit, not TJAdUnit
                // itself, which is index 13.
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            // Reached when c is still 65535, that is, for any unknown name, so callers must be
            // ready for null.
            default:
                return null;
        }
    }
}
