/*
 * Shows the courses a user can pick to become a member or to join a group chat, and hands the
 * chosen course to the registration screen. onCreated builds the MemberInfoSection adapter with
 * three click callbacks and subscribes to the view model. onFirstResumed starts the load, and
 * every emitted state is rebuilt into the list by bindState. Picking a course launches
 * RegisterMemberActivity through registerLauncher; a registered result is passed back to this
 * screen's caller and this screen closes. Callers build the launch intent with the companion
 * factory, whose extra keys match the property names declared below.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import app.article.format.animateContentLayout
import app.article.format.bindingLazy
import app.article.format.navigateToActivity
import app.article.format.openWebsite
import app.article.format.safelyEndTransition
import app.article.format.setClickAction
import app.common.event.observeEvent
import app.common.extras.IntentExtras
import app.common.util.observeNonNull
import app.dialogs.OkDialog
import app.dialogs.SimpleOkDialog
import app.groupchat2.GroupChatKey
import app.info.InfoFragment
import app.membership.RegisterMemberResult
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import app.ui.binding2.ActivityRegisterMemberMultiCoursesBinding
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import lorderio.ui.MemberInfoSection

class RegisterMemberMultiCoursesActivity : RegisterMemberMultiCoursesActivityBase() {

    lateinit var userAppModel: OwnerLorderioState
    private lateinit var registerMemberMultiCoursesAdapter: MemberInfoSection
    private val binding by bindingLazy { ActivityRegisterMemberMultiCoursesBinding.inflate(layoutInflater) }
    private val viewModel: MemberInfoViewModel by viewModels()

    /**
     * Chooses which RegisterMemberActivity intent onCourseSelected builds, and with it whether the
     * owner code or groupChatKey is forwarded.
     */
    private val type by IntentExtras.extra<RegisterMemberType>() //タイプ(会員登録、グループチャット登録)
    private val stockCode by IntentExtras.extra<String>()
    private val feedOwnerCode by IntentExtras.extra<String>()
    private val groupChatKey by IntentExtras.extra<GroupChatKey>() //グループチャットキー
    /**
     * Optional preselected course; it is copied into viewModel.selectedCourseId when the activity
     * is created.
     */
    private val courseId by IntentExtras.extraOrNull<Long>()

    /**
     * Registered as a field so the launcher exists before the activity starts. A non-OK result,
     * missing data, or a result whose registered flag is not true leaves this screen open.
     */
    private val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val result: RegisterMemberResult? = it.data?.let { data ->
                if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("result_registered", RegisterMemberResult::class.java)
                } else {
                    data.getParcelableExtra<RegisterMemberResult>("result_registered")
                }
            }
            if (result?.registered == true) {
                //会員登録に成功したらこの画面も終わる
                intent.putExtra(
                    "result_registered",
                    result,
                )
                setResult(RESULT_OK, intent)
                (finish())
            }
        }
    }

    /**
     * selectedCourseId is set here, before loading starts in onFirstResumed, so the first
     * bindState already sees the preselected course.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        viewModel.selectedCourseId = courseId

        registerMemberMultiCoursesAdapter = MemberInfoSection(
            activity = this,
            onClickRegisterCourse = ::onCourseSelected,
            onClickCourseDescription = ::openPaymentScreen,
            onClickChangePlan = ::openInfoScreen,
        )
        binding.recyclerView.adapter = registerMemberMultiCoursesAdapter
        binding.backButton.setClickAction(::onBackClicked)

        // Only observers are attached here; no data is requested until the first resume.
        viewModel.memberInfoState.observeNonNull(this, ::bindState)
        viewModel.bannedEvent.observeEvent(this) { confirmCancel() }
        viewModel.noPurchaseEvent.observeEvent(this) { confirmExit() }
        viewModel.errorEvent.observeEvent(this) { showErrorMessage(it) }
        viewModel.loadingState.observeNonNull(this, ::toggleProgress)
    }

    override fun onFirstResumed(isTopResumedActivity: Boolean) {
        viewModel.loadMemberInfo(this, feedOwnerCode = feedOwnerCode, stockCode = stockCode)
        AnalyticsEvents.logRegisterMemberMultiCoursesView()
    }

    /**
     * Runs on every state emission. The list is rebuilt from scratch, then given the owner and the
     * courses, both with the same selected course and ban flag.
     */
    private fun bindState(state: MemberInfoViewModel.MemberInfoData) {
        val owner = state.owner
        val prices = state.prices
        val license = state.license
        val isUserBanned: Boolean = state.isUserBanned

        binding.recyclerView.visibility = View.VISIBLE
        registerMemberMultiCoursesAdapter.buildList()
        registerMemberMultiCoursesAdapter.updateOwner(owner, viewModel.findSelectedCourse(), isUserBanned)
        registerMemberMultiCoursesAdapter.updateCourses(
            viewModel.courses,
            prices,
            viewModel.findSelectedCourse(),
            license,
            isUserBanned,
        )
    }

    /**
     * Shown for the banned event; confirming opens the website and closes this screen.
     */
    private fun confirmCancel() {
        OkDialog(this) { cancelRegistration() }.show()
    }

    private fun cancelRegistration() {
        openWebsite()
        finish()
    }

    /**
     * Shown when there is nothing to purchase; confirming only closes the screen.
     */
    private fun confirmExit() {
        SimpleOkDialog(this) { finish() }.show()
    }

    /**
     * first is the message and second decides whether dismissing also closes the screen. For
     * example, ("x", true) closes after OK and ("x", false) stays.
     */
    private fun showErrorMessage(pair: Pair<String, Boolean>) {
        showErrorDialog(pair.first) { finishIf(pair.second) }
    }

    private fun finishIf(shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
        }
    }

    /**
     * true starts the content-loading animation and false ends it.
     */
    private fun toggleProgress(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    private fun onCourseSelected(courseId: Long) {
        // A course id not found in the loaded lorderio, or a lorderio not yet loaded, does nothing;
        // so does a course without availablePaymentWithApp.
        viewModel.lorderio?.courses?.findById(courseId)?.let { course ->
            if (course.availablePaymentWithApp) {
                // MemberInfo forwards the loaded owner's code, GroupChat forwards the groupChatKey
                // from the extras; both pass the stockCode this screen was opened with.
                val intent = when (type) {
                    RegisterMemberType.MemberInfo -> RegisterMemberActivity.newMemberInfoIntent(
                        this,
                        stockCode,
                        course.id,
                        viewModel.owner.code,
                    )

                    RegisterMemberType.GroupChat -> RegisterMemberActivity.newGroupChatIntent(
                        this,
                        stockCode,
                        course.id,
                        groupChatKey,
                    )
                }
                // The outcome comes back through registerLauncher's callback above.
                registerLauncher.launch(intent)
            }
        }
    }

    /**
     * Course, list index and formatted price are passed to the detail screen unchanged.
     */
    private fun openPaymentScreen(course: Course, index: Int, price: String) {
        CourseDetailFragment.newInstance(course, index, price).navigateToActivity(this)
    }

    private fun openInfoScreen() {
        InfoFragment.newInstance(this).navigateToActivity(this)
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private fun onBackClicked(ignored: View) {
        finish()
    }

    companion object factory {

        /**
         * Shared builder for both public factories. courseId may be null and is read back through
         * extraOrNull.
         */
        private fun createIntent(
            context: Context,
            type: RegisterMemberType,
            stockCode: String,
            feedOwnerCode: String,
            groupChatKey: GroupChatKey,
            courseId: Long?,
        ): Intent {
            return Intent(context, RegisterMemberMultiCoursesActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra for the type.
                putExtra("type", type as Parcelable)
                putExtra("stockCode", stockCode)
                putExtra("feedOwnerCode", feedOwnerCode)
                putExtra("groupChatKey", groupChatKey)
                putExtra("courseId", courseId)
            }
        }

        /**
         * Group chat entry point; the chat key is carried through to
         * RegisterMemberActivity.newGroupChatIntent.
         */
        fun createGroupChatIntent(
            context: Context,
            stockCode: String,
            feedOwnerCode: String,
            groupChatKey: GroupChatKey,
            selectedCourseId: Long?
        ): Intent {
            return createIntent(
                context = context,
                RegisterMemberType.GroupChat,
                stockCode = stockCode,
                feedOwnerCode = feedOwnerCode,
                groupChatKey = groupChatKey,
                selectedCourseId
            )
        }

        /**
         * Member info entry point. There is no chat here, so an empty GroupChatKey() fills the
         * required extra.
         */
        fun createMemberInfoIntent(
            context: Context,
            stockCode: String,
            feedOwnerCode: String,
            selectedCourseId: Long?,
        ): Intent {
            return createIntent(
                context = context,
                RegisterMemberType.MemberInfo,
                stockCode = stockCode,
                feedOwnerCode = feedOwnerCode,
                groupChatKey = GroupChatKey(),
                courseId = selectedCourseId
            )
        }
    }
}
