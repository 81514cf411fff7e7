/*
 * Response body of the IP report call, holding only a business id.
 */
package com.jallenia.base.data.bean

data class ReportIpBean(val businessId: String = "")
