// Stand-in for Fabric's kit type, which can't be had here: no registry serves Fabric.
package io.fabric.sdk.android;

/**
 * What Fabric.with starts: Crashlytics, Twitter and the tweet composer.
 */
public abstract class Kit {
}
