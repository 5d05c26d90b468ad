/*
 * Holds a nullable map from Long to DreamInfo, which starts empty, and an isManager flag that
 * starts false.
 */
package com.calvilix.common.bean

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class ResSysResume(
    var dreamMap: HashMap<Long, DreamInfo>? = hashMapOf(),
    var isManager: Boolean = false)
