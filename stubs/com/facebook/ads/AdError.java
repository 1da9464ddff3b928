// Stand-in for the ad service's SDK: what a load reports when no ad came.
package com.facebook.ads;

public class AdError {
}
