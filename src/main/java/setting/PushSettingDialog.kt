package setting

/** The app-notifications-off dialog under the name the chat screen opens it by (see [app.groupchat3.NotificationSettingDialog]). */
typealias PushSettingDialog = app.groupchat3.NotificationSettingDialog
