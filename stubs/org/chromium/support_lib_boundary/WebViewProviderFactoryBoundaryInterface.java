// Stand-in for the WebView support library's provider factory boundary (androidx.webkit, not
// served): the members the app calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** The WebView provider's factory: its features, and handlers for a WebView and the statics. */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getStatics();
}
