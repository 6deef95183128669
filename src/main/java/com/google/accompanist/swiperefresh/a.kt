/*
 * Keeps five Compose state values, so that setting any of them makes its readers recompose. Each
 * setter writes exactly one field that one getter reads; for example, h writes a, which c reads
 * back.
 */
package com.google.accompanist.swiperefresh

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the values computed by [rememberUpdatedSlingshot].
 */
@Stable
internal class a {

    private val a = mutableStateOf(0)
    private val b = mutableStateOf(0f)
    private val c = mutableStateOf(0f)
    private val d = mutableStateOf(0f)
    private val e = mutableStateOf(0f)

    fun a(): Float = e.value

    fun b(): Float = c.value

    fun c(): Int = a.value

    fun d(): Float = d.value

    fun e(): Float = b.value

    fun f(f: Float) {
        e.value = f
    }

    fun g(f: Float) {
        c.value = f
    }

    fun h(i: Int) {
        a.value = i
    }

    fun i(f: Float) {
        d.value = f
    }

    fun j(f: Float) {
        b.value = f
    }
}
