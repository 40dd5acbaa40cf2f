// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls. A plain WebViewClient; subclasses' overrides and super calls behave as with WebViewClient.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
