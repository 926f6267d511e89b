/*
 * Stand-in for the Baidu map SDK, which is not served by the package registries: only the members
 * the app calls.
 */
package com.baidu.mapapi.map;

/**
 * What an overlay is to look like before BaiduMap adds it.
 */
public abstract class OverlayOptions {
}
