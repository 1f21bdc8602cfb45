/*
 * Converts dp to pixels using the system screen density: at density 2.0, 10dp gives 20px.
 */
package com.calvitia.app.util

import android.content.res.Resources

object DisplayMetrics {

    fun convertDpToPixel(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
}
