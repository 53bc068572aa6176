/*
 * Models the places that can host an incoming message view: each holds the ConstraintLayout to
 * attach to and a content type fixed by its subclass. Extra abilities come from three small
 * interfaces (click callback, content id, close check), so callers can test for an interface
 * instead of matching each subclass. Every subclass except SettingNotificationTest implements
 * ClickHandler, and the four that take a keyContentId also implement KeyContentHolder.
 */
package app.account2

import androidx.constraintlayout.widget.ConstraintLayout
import app.notification.ActivityType
import app.notification.PushTarget

/**
 * Being sealed, a when over these subclasses can be exhaustive; contentType is set only through
 * each subclass's call to this constructor.
 */
sealed class PushMessageReceiverInfo(val contentType: ActivityType) {

    interface ClickHandler {
        val onPushMessageClicked: (PushTarget) -> Unit
    }

    interface KeyContentHolder {
        val keyContentId: String
    }

    /**
     * The check is a function, so it is evaluated on each call and reflects the state at that
     * moment rather than when the object was built.
     */
    interface StoppingCloseProvider {
        val isStoppingCloseView: () -> Boolean
    }

    abstract val constraintLayout: ConstraintLayout

    /**
     * Tab and Owner both report ActivityType.Other, so only their class tells them apart. As data
     * classes, equality also compares the lambda, so two instances built with separate lambda
     * objects can differ despite sharing a layout.
     */
    data class Tab(
        override val constraintLayout: ConstraintLayout,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.Other), ClickHandler


    data class Owner(
        override val constraintLayout: ConstraintLayout,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.Other), ClickHandler


    data class MessageBrowserDetail(
        override val constraintLayout: ConstraintLayout,
        override val keyContentId: String,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.MessageBrowserDetail), KeyContentHolder, ClickHandler


    data class BroadcastReceive(
        override val constraintLayout: ConstraintLayout,
        override val keyContentId: String,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.Broadcast), KeyContentHolder, ClickHandler

    data class Article(
        override val constraintLayout: ConstraintLayout,
        override val keyContentId: String,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.Article), KeyContentHolder, ClickHandler


    data class GroupChat(
        override val constraintLayout: ConstraintLayout,
        override val keyContentId: String,
        override val onPushMessageClicked: (PushTarget) -> Unit,
    ) : PushMessageReceiverInfo(ActivityType.GroupChat), KeyContentHolder, ClickHandler


    /**
     * This is the only subclass without a click callback, so a cast to ClickHandler fails here.
     */
    data class SettingNotificationTest(
        override val constraintLayout: ConstraintLayout,
        override val isStoppingCloseView: () -> Boolean,
    ) :
        PushMessageReceiverInfo(contentType = ActivityType.Test), StoppingCloseProvider

}
