package com.ironsource.adqualitysdk.sdk.adapters;

/**
 * The context an invoker or a load callback is called in.
 */
public class InvokeContext {
}
