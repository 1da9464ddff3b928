// Stand-in for the ad service's SDK: no ad service is reached, and no ad is ever shown.
package com.facebook.ads;

public interface Ad {
}
