// Stand-in for Firebase Analytics' Kotlin extension (see FirebaseAnalytics).
package com.google.firebase.analytics.ktx

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
