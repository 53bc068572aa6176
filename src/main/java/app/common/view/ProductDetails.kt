package app.common.view

import com.android.billingclient.api.f_2
import kotlin.math.pow

val f_2.planId: String
    get() {
        // "inapp" items read the single offer from b(); anything else reads the first pricing
        // phase, and "" when absent.
        return when (d()) {
            "inapp" -> b()?.a() ?: ""
            else -> firstPricingPhase?.a() ?: ""
        }
    }

val f_2.planName: String
    get() {
        return when (d()) {
            "inapp" -> b()?.c() ?: ""
            else -> firstPricingPhase?.c() ?: ""
        }
    }

val f_2.price: Float
    get() {
        val amt = when (d()) {
            "inapp" -> b()?.b() ?: 0L
            else -> firstPricingPhase?.b() ?: 0L
        }
        // Amounts are in micro-units: 1990000 becomes 1.99. A missing amount gives 0.
        return (amt.toDouble() / 10.0.pow(6).toDouble()).toFloat()
    }

private val f_2.firstPricingPhase: f_2.c_2?
    get() = e()?.firstOrNull()?.b()?.a()?.firstOrNull()
