/*
 * Wraps a list of Course entries and exposes derived views of it: presence checks, counts, the
 * last paid course and filtered lists. Each view is recomputed from values on every access rather
 * than cached. It is parcelled by writing the list size followed by each Course, and CREATOR reads
 * the same shape back.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import kotlinx.serialization.Serializable

@Serializable
class Courses(
    val values: List<Course> = listOf(),
) : Parcelable {

    val hasCourses get() = values.isNotEmpty()
    val hasPaidCourses get() = paidCourses.isNotEmpty()
    val hasAppPayableCourses get() = appPayableCourses.isNotEmpty()
    val hasMultipleCourses get() = values.size > 1

    /**
     * Searches from the end, so when several courses are paid the one latest in list order wins;
     * null if none is paid or the list is empty.
     */
    val lastOpenCourse get() = values.lastOrNull { it.paid }
    val lastOpenRenewableCourse get() = values.lastOrNull { it.paid && it.memberStatus }
    val courseCount get() = values.size
    val courseTitles get() = values.map { it.disclosureScope }

    val lastCourseExists get() = lastOpenRenewableCourse != null

    val paidCourses get() = values.filter { it.paid }
    val appPayableCourses get() = values.filter { it.availablePaymentWithApp }

    /**
     * Returns the first match only; a null code matches only courses whose code is null.
     */
    fun findByCode(code: String?) = values.firstOrNull { it.code == code }
    fun findById(id: Long) = values.firstOrNull { it.id == id }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many Course records follow; both
        // sides must keep this order.
        parcel.writeInt(values.size)
        values.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Courses> {
            override fun createFromParcel(parcel: Parcel): Courses {
                val size = parcel.readInt()
                val list = ArrayList<Course>(size)
                for (i in 0 until size) {
                    list.add(Course.CREATOR.createFromParcel(parcel))
                }
                return Courses(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<Courses>(size)
        }
    }

}
