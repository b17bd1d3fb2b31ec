// Stand-in for the Baidu Location SDK's BDAbstractLocationListener (com.baidu.location, not served by Maven Central; the location device is not rebuilt).
package com.baidu.location;

/** Receives each location result of a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
