/*
 * Holds network settings. host, mediaHost and userAgent are read once from string resources on
 * first access, so the application in AppContext must already exist.
 */
package com.calvilix.lib.network

import com.calvilix.lib.AppContext
import com.calvilix.lib.R

object NetworkConfig {
    var host: String
    var mediaHost: String
    var urlNameHeader: String = "urlname"
    var mediaName: String = "media"
    var userAgent: String

    init {
        val res = AppContext.getApplication().resources
        host = res.getString(R.string.network_host)
        mediaHost = res.getString(R.string.network_media)
        userAgent = res.getString(R.string.network_UA)
    }
}
