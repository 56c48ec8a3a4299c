package io.mbody360.tracker.ui.formatters

/**
 * Wraps an HTML fragment into a full page for a WebView, with a viewport for phones and the
 * given style sheet.
 */
class HtmlFormatter @JvmOverloads constructor(private val css: String = "body { font-family: sans-serif; margin: 16px; }") {

    fun format(body: String): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>$css</style></head><body>$body</body></html>"
}
