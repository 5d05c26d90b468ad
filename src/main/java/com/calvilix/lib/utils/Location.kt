package com.calvilix.lib.utils

/**
 * Where FileUtils roots a relative path: external storage, the app's files dir or its cache dir.
 */
enum class Location {
    EXTERN,
    INNER,
    CACHE
}
