/*
 * Groups optional callbacks for follow, point layout, course registration and plan change, each
 * null by default, plus a default value from i_2.e.a().
 */
package ui.state

import c0.i_2

class ActionHandlers(
    private val activity: (() -> Unit)? = null,
    private var courseTypeDefault: i_2 = i_2.e.a(),
    private var onClickFollow: (() -> Unit)? = null,
    private var onClickPointLayout: (() -> Unit)? = null,
    private var onClickRegisterCourse: (() -> Unit)? = null,
    private var onClickChangePlan: (() -> Unit)? = null,
)
