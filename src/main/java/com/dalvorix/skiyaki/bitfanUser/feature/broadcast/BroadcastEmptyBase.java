/*
 * Declares an abstract class with no members, so it carries no state or behavior.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

public abstract class BroadcastEmptyBase {
}
