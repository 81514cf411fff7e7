/*
 * Returns the shared lazily built api; the first call triggers its creation.
 */
package com.jallenia.base.data.net

fun getApi(): ApiService = api
