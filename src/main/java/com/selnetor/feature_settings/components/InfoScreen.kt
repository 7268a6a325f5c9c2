/*
 * Builds a settings info screen: a toolbar with back navigation above caller content, and a
 * variant that shows a URL in an Accompanist WebView. The web variant hands the created WebView to
 * the caller first. It then replaces the view's client with a wrapper that forwards the five
 * callbacks it overrides to the previous client. When a page finishes loading, the wrapper runs a
 * script that sets a default cursor and turns off text selection on elements chosen by id and
 * class name. Both the back key and the toolbar's back action call navigateUp.
 */
package com.selnetor.feature_settings.components

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.selnetor.core_utils.compose.other.NoOverscroll
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_27
import kotlinx.coroutines.CoroutineScope

/**
 * contentPaddings surrounds the whole column, toolbar included, while toolbarPaddings applies only
 * to the toolbar box, so the two paddings add up around the toolbar.
 */
@Composable
fun InfoScreenWithToolbar (
    navController: NavController,
    title: String,

    contentPaddings: PaddingValues = PaddingValues(),
    toolbarPaddings: PaddingValues = PaddingValues(),

    contentBelowToolbar: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .padding(contentPaddings)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(toolbarPaddings),
            contentAlignment = Alignment.TopStart
        ) {
            Toolbar(
                title = title
            ) { navController.navigateUp() }
        }

        // Fixed gap between the toolbar and the caller's content.
        Spacer(modifier = Modifier.height(dp_27))

        contentBelowToolbar()
    }
}

@Composable
fun InfoScreenWebView(
    navController: NavController,
    title: String,

    webViewUrl: String,
    onWebViewCreated: (WebView) -> Unit = { _ -> },
) {
    // This scope is cancelled when the screen leaves composition, and it is passed to the WebView
    // navigator below.
    val coroutineScope = rememberCoroutineScope()
    InfoScreenWithToolbar(
        navController = navController,
        title = title,

        toolbarPaddings = PaddingValues(horizontal = dp_16),
    ) {

        // One state for the screen's life, following the URL that the view model brings later.
        val state = rememberWebViewState(webViewUrl)

        // Intercepting back here means the system back key always leaves the screen rather than
        // stepping back through the WebView's own page history.
        BackHandler {
            navController.navigateUp()
        }

        NoOverscroll {
            webViewContent(state, coroutineScope, onWebViewCreated)
        }
    }
}

@Composable
private fun webViewContent(
    state: WebViewState,
    coroutineScope: CoroutineScope,
    onWebViewCreated: (WebView) -> Unit,
) {
    // The navigator is remembered, so recompositions reuse the same one and the same scope.
    WebView(
        state = state,
        navigator = rememberWebViewNavigator(coroutineScope),
        onCreated = { webView ->
            onWebViewCreated(webView)
            // The library sets its own client after this callback, so that client is wrapped once
            // the view is set up.
            webView.post { webView.webViewClient = configureWebViewClientAccordingToOld(webView.webViewClient) }
        }
    )
}

// Wraps the previous client and applies the page tweaks once a page has finished loading
private fun configureWebViewClientAccordingToOld(
    oldWebViewClient: WebViewClient
) = object : WebViewClient() {
    // Each override calls the previous client first, so the library's state tracking still sees
    // every event it handled before the swap.
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        oldWebViewClient.onPageStarted(view, url, favicon)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        oldWebViewClient.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        oldWebViewClient.onReceivedError(view, request, error)
    }

    // The previous client's answer decides alone whether the load is taken over.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        oldWebViewClient.shouldOverrideUrlLoading(view, request)

    override fun onPageFinished(view: WebView?, url: String?) {
        oldWebViewClient.onPageFinished(view, url)
        // This runs after the previous client has handled the event, and on every finished page,
        // not just the first. The null callback discards the script's result.
        view?.evaluateJavascript(generateEvaluatingFunctionOnPageLoaded(), null)
    }
}

/**
 * The suppression covers the const_ style names of the locals below.
 */
@Suppress("PrivatePropertyName")
private fun generateEvaluatingFunctionOnPageLoaded(
): String {

    // These strings are spliced into the script verbatim as JavaScript array literals. Adding an
    // id or class means adding another escaped quoted entry.
    val const_ELEMENTS_IDS = "[\"langToggle\", \"lang-popover__row\"]"
    val const_ELEMENTS_CLASS_NAMES = "[\"language-popover\"]"

    // The script is wrapped in an immediately invoked function so its names stay out of the page's
    // global scope. getElementById returns null for an id that is absent, and setting a style on
    // null throws. The try block swallows that error, so missing elements are skipped quietly.
    return "(function() {\n" +
            "    const processorElement = function(element){\n" +
            "        try {\n" +
            "            element.style.cursor = \"default\";\n" +
            "            element.style.userSelect = \"none\";\n" +
            "            element.style.webkitUserSelect = \"none\";\n" +
            "        } catch (err) { }\n" +
            "    };\n" +
            "    const elementIDs = $const_ELEMENTS_IDS;\n" +
            "    const classNames = $const_ELEMENTS_CLASS_NAMES;\n" +
            "    elementIDs.forEach(elementId => {\n" +
            "        processorElement(document.getElementById(elementId));\n" +
            "    });\n" +
            "    classNames.forEach(className => {\n" +
            "        let elements = document.getElementsByClassName(className);\n" +
            "        for (let index = 0; index < elements.length; index++) {\n" +
            "            processorElement(elements[index]);\n" +
            "        }\n" +
            "    });\n" +
            "})();"
}
