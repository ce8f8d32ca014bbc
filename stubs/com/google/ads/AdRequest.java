// Stand-in for the AdMob ad service: a request that carries nothing.
package com.google.ads;

/**
 * Empty here, unlike AdMob's AdRequest, which carries targeting options such as keywords.
 */
public class AdRequest {
}
