package com.ironsource.adqualitysdk.sdk.adapters;

/**
 * A piece of viewability work, run by TaskExecutor.
 */
public abstract class ViewTask implements Runnable {
}
