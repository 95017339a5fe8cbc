// Stand-in for AndroidSwipeLayout's Attributes (com.daimajia.swipe:library, not served by any
// registry here): Single lets one row stay open.
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single
    }
}
