/*
 * Shows one course's details inside a dialog. newInstance stores the course, the course count and
 * a price string in the arguments bundle. The getters read these values back from the bundle on
 * every access. onCreateView uses them to fill the icon, name, monthly price and HTML description,
 * and onCreateDialog supplies the dialog from createDialog.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import app.article.format.setClickAction
import app.article.format.loadHtmlWithResourceBase
import app.article.format.courseIconRes
import app.article.format.createDialog
import app.ui.binding2.FragmentCourseDetailBinding
import app.base.BaseFragment
import lorderio.ui.R

class CourseDetailFragment : BaseFragment() {

  /**
   * On API 33 (TIRAMISU) and later this uses the class-typed getParcelable, and on older versions
   * it falls back to the untyped overload; both paths throw a NullPointerException through !! when
   * the "course" argument is missing.
   */
  private val course: Course get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getParcelable("course", Course::class.java)!!
      } else {
        requireArguments().getParcelable<Course>("course")!!
      }
  /**
   * getInt returns 0 when "course_count" is absent, so a bundle built without newInstance gets an
   * icon picked for a count of zero.
   */
  private val courseCount get() = requireArguments().getInt("course_count")
  private val price get() = requireArguments().getString("price")!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding = FragmentCourseDetailBinding.inflate(inflater, container, false)
    binding.ivPlanRank.setImageResource(course.courseIconRes(courseCount, true))
    binding.tvPlanName.text = course.name
    // The raw price string is placed into the price_month_v2 format string, so any currency or
    // unit text must already be part of price.
    binding.tvPrice.text = getString(R.string.price_month_v2, price)
    binding.closeButton.setClickAction { a2() }
    binding.descriptionWeb.loadHtmlWithResourceBase(course.description)
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createDialog()
  }

  companion object {
    fun newInstance(course: Course, courseCount: Int, price: String): CourseDetailFragment {
      return CourseDetailFragment().apply {
        arguments = bundleOf(
            "course" to course,
            "course_count" to courseCount,
            "price" to price,
        )
      }
    }
  }
}
