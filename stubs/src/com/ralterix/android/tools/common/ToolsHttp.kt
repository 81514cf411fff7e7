// Part of the stand-in for the tools library (not served): a GET of the backend replacement's tool data, as JSON.
package com.ralterix.android.tools.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/** The JSON object answered at [url]; null if it can't be had. */
suspend fun getToolsJson(url: String): JSONObject? = withContext(Dispatchers.IO) {
    runCatching { JSONObject(URL(url).readText()) }.getOrNull()
}
