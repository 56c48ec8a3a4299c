/*
 * Adds tracking parameters to a purchase URL. setParamsToBuyUrl applies addParamsToBuyUrl for
 * medium, then source, then campaign, with each call taking the previous result. An empty URL is
 * returned unchanged.
 */
package io.mbody360.tracker.utils

import android.content.Context

import io.mbody360.tracker.R

class UrlUtils {
    /**
     * Replaces any "&"- or "?"-separated piece that merely contains uriParam. With no match,
     * "&param=value" is appended, and no "?" is ever added here.
     */
    private fun addParamsToBuyUrl(
        eCommerceUrl: String,
        uriParam: String,
        uriValue: String
    ): String {
        var containsValue: Boolean = false
        var ecommerceUrlLocal = eCommerceUrl
        // The piece before "?" is split out as well, so a match in the path is also replaced.
        val queryArguments = ecommerceUrlLocal.split("&", "?")
        queryArguments.forEach { argument ->
            if (argument.contains(uriParam)) {
                ecommerceUrlLocal = ecommerceUrlLocal.replace(argument, "$uriParam=$uriValue")
                containsValue = true
            }
        }
        if (!containsValue) {
            // For example, "a?b=1" without the parameter becomes "a?b=1&utm_medium=app-android".
            ecommerceUrlLocal += "&$uriParam=$uriValue"
        }
        return ecommerceUrlLocal
    }

    fun setParamsToBuyUrl(url: String, source: String, context: Context): String {
        if (url.isEmpty()) return url

        var urlWithParams = addParamsToBuyUrl(url, "utm_medium", "app-android")
        urlWithParams = addParamsToBuyUrl(urlWithParams, "utm_source", source)
        // Spaces in the app name become %20, so the campaign value contains no literal spaces.
        urlWithParams = addParamsToBuyUrl(urlWithParams, "utm_campaign", context.getString(R.string.app_name).replace(" ", "%20"))

        return urlWithParams
    }
}
