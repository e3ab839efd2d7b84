// Stand-in for the WebView support library's boundary interface StaticsBoundaryInterface (androidx.webkit, not
// served): the app only passes proxies of it along.
package org.chromium.support_lib_boundary;

/** A WebView provider object seen through the support library's boundary. */
public interface StaticsBoundaryInterface {
}
