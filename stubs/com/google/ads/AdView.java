// Plain stand-in for the AdMob banner view, only Main's field type; it serves no ad.
package com.google.ads;

public class AdView {
}
