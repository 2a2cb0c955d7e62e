package com.utils.safewebview;

/**
 * The host methods a page may call through InjectedChromeClient: each public static method whose
 * first parameter is the WebView. The app offers none yet.
 */
public class HostJsScope {
}
