package com.inmobi.ads.viewsv2;

/**
 * Listens to the native video's events; none is sent yet.
 */
public interface k {
}
