/*
 * Stand-in for Tapjoy's SDK, which no registry serves: just the members called here.
 */
package com.tapjoy;

public interface TJPlacementListener {
}
