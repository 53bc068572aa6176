/*
 * Listener interface whose onMultiCourses method receives a RegisterMemberMultiCoursesActivity
 * instance.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity;

public interface MultiCoursesListener {
    void onMultiCourses(RegisterMemberMultiCoursesActivity activity);
}
